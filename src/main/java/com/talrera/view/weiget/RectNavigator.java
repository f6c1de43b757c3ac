/*
 * Overrides CRNavigator's marker hook to draw every marker, selected or not, as a rectangle over
 * its bounds using the inherited paint.
 */
package com.talrera.view.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.talrera.view.CRNavigator;

/** Page markers as plain rectangles. */
public class RectNavigator extends CRNavigator {

    public RectNavigator(Context context) {
        super(context);
    }

    @Override
    protected void drawMarker(Canvas canvas, RectF r, boolean selected) {
        canvas.drawRect(r, paint);
    }
}
