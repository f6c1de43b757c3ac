/*
 * Keeps FallObject templates with their copy counts until the view has a size; spawn then turns
 * them into falling copies and empties the pending lists. onDraw moves and draws every copy and
 * posts the next invalidate 16 ms later. The animation runs only while copies exist, and it stops
 * on detach.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Lets pictures fall over its area (a rain of coins or gifts), one frame every 16 ms. */
public class FallingView extends View {

    private static final long FRAME = 16;

    private final List<FallObject> templates = new ArrayList<>();
    private final List<Integer> counts = new ArrayList<>();
    private final List<FallObject> falling = new ArrayList<>();

    private final Runnable frame = this::invalidate;

    public FallingView(Context context) {
        super(context);
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** num copies of each object fall. */
    public void addFallObject(List<FallObject> objects, int num) {
        for (FallObject o : objects) {
            templates.add(o);
            counts.add(num);
        }
        // Copies need the view's size for their start positions, so before the first layout they
        // wait for onSizeChanged.
        if (getWidth() > 0) spawn();
        invalidate();
    }

    private void spawn() {
        for (int i = 0; i < templates.size(); i++) {
            for (int n = 0; n < counts.get(i); n++) {
                falling.add(templates.get(i).copy(getWidth(), getHeight()));
            }
        }
        // Clearing the pending lists stops a later size change from spawning the same copies
        // again.
        templates.clear();
        counts.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && !templates.isEmpty()) spawn();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (falling.isEmpty()) return;
        for (FallObject o : falling) o.draw(canvas);
        postDelayed(frame, FRAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
