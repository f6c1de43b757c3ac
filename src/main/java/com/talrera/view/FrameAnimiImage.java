/*
 * Starts the frame animation only when the current drawable is an AnimationDrawable; any other
 * drawable, or none, leaves the call without effect.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image whose drawable is a frame animation, started by startAnimation(). */
public class FrameAnimiImage extends AppCompatImageView {

    public FrameAnimiImage(Context context) {
        super(context);
    }

    public FrameAnimiImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        // getDrawable returns whatever was set last, so call startAnimation after setting the
        // animation drawable.
        Drawable drawable = getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
