/*
 * setDrawable swaps the placeholder for a loaded image, and draw then paints that image instead of
 * the level list. It is meant as the image drawable handed to an HTML image getter.
 */
package com.talrera.compose.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;

/**
 * Holds the place of an HTML image: draws its level placeholder until setDrawable gives the
 * loaded image.
 */
public class UrlDrawable extends LevelListDrawable {

    private Drawable drawable;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // Taking the image's bounds sizes this drawable to it, and invalidateSelf asks its holder
        // to redraw; passing null goes back to the placeholder but keeps the last bounds.
        if (drawable != null) {
            setBounds(drawable.getBounds());
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }
}
