/*
 * Adds nothing to ShapeText: both constructors pass their arguments straight up, so drawing,
 * attributes and layout all come from ShapeText.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/** A text with a rounded shape background: a ShapeText. */
public class RoundTextView extends ShapeText {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
