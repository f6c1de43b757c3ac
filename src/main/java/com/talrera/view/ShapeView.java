/*
 * Both constructors forward unchanged to ShapeText, so any layout attribute or behaviour this view
 * shows is ShapeText's own.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** A ShapeText under the name the layouts give it. */
public class ShapeView extends ShapeText {

    public ShapeView(Context context) {
        super(context);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
