/*
 * Adds only setTitle, which passes the text straight to NewTitleView's setTitleText.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

/** Title bar of the web pages: a NewTitleView. */
public class NewTitleBar extends NewTitleView {

    public NewTitleBar(Context context) {
        super(context);
    }

    public NewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setTitleText(title);
    }
}
