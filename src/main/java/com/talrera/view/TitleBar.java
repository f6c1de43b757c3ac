/*
 * Both constructors forward unchanged to NewTitleView, so every behaviour of this bar comes from
 * that superclass.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

/** Title bar: a NewTitleView. */
public class TitleBar extends NewTitleView {

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
