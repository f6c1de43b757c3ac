/*
 * Adds no behaviour to the AppCompat Toolbar; the two constructors let it be built in code or
 * inflated from XML.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The screens' toolbar (a fragment's R.id.a5o toolbar becomes the action bar). */
public class AutoToolbar extends Toolbar {

    public AutoToolbar(Context context) {
        super(context);
    }

    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
