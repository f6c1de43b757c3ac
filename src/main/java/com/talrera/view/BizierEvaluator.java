/*
 * Gives a ValueAnimator of PointF its points along a curve that bends toward one fixed control
 * point.
 */
package com.talrera.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/** Quadratic Bézier path from start to end through the pull of a control point. */
public class BizierEvaluator implements TypeEvaluator<PointF> {

    private final PointF control;

    public BizierEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        // At t = 0.5, with start and end x at 0 and control x at 100, x comes out as 50, half the
        // control's pull.
        float u = 1 - t;
        float x = u * u * start.x + 2 * t * u * control.x + t * t * end.x;
        float y = u * u * start.y + 2 * t * u * control.y + t * t * end.y;
        return new PointF(x, y);
    }
}
