/*
 * Sizes its window to fill the parent in both directions once the dialog is created; the theme
 * passed in decides the rest of its look.
 */
package com.talrera.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog that fills the screen. */
public class MyFullDialog extends Dialog {

    public MyFullDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
