/*
 * A TextureView with just the code and XML constructors, so it can be created in code or inflated
 * from a layout.
 */
package com.talrera.module.main.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The splash screen's video surface. */
public class ScalableVideoView extends TextureView {

    public ScalableVideoView(Context context) {
        super(context);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
