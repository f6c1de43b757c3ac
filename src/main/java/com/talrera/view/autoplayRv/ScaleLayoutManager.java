/*
 * scale() recomputes each child's scale after every layout pass and every scroll, since both move
 * child centres. An item decoration adds the gap when the manager attaches to a RecyclerView and
 * is removed when it detaches.
 */
package com.talrera.view.autoplayRv;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Carousel layout: items side by side with itemSpace between them, shrunk towards minScale the
 * farther they are from the centre; at most maxVisibleItemCount items are attached at a time.
 */
public class ScaleLayoutManager extends LinearLayoutManager {

    private final int itemSpace;
    /**
     * Scale given to an item whose centre is at or beyond the edge; an item exactly at the centre
     * gets 1.
     */
    private float minScale = 0.8f;
    /**
     * Counted over attached child indices, not adapter positions; the default leaves every child
     * visible.
     */
    private int maxVisibleItemCount = Integer.MAX_VALUE;
    private RecyclerView.ItemDecoration spaceDecoration;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, HORIZONTAL, false);
        this.itemSpace = itemSpace;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxVisibleItemCount(int count) {
        this.maxVisibleItemCount = count;
        // Also becomes the prefetch count RecyclerView uses when this list is nested inside
        // another.
        setInitialPrefetchItemCount(count);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (itemSpace != 0) {
            spaceDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                    // Adds the gap after every item, including the last, on the side that matches
                    // the current orientation.
                    if (getOrientation() == HORIZONTAL) outRect.right = itemSpace;
                    else outRect.bottom = itemSpace;
                }
            };
            view.addItemDecoration(spaceDecoration);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (spaceDecoration != null) {
            // Removing on detach keeps repeated attach cycles from stacking decorations and
            // doubling the gap.
            view.removeItemDecoration(spaceDecoration);
            spaceDecoration = null;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scale();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scale();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scale();
        return scrolled;
    }

    private void scale() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            // INVISIBLE keeps the hidden child's space, so the other children do not shift.
            child.setVisibility(i < maxVisibleItemCount ? View.VISIBLE : View.INVISIBLE);
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            // Distance is normalised by half the extent and clamped to 1; the max with 1 avoids
            // dividing by zero before the list has a size.
            float distance = Math.min(1f, Math.abs(childCenter - center) / Math.max(center, 1f));
            // Example: width 1000 puts the centre at 500; a child centred at 750 with minScale 0.8
            // gets distance 0.5 and scale 1 - 0.2 * 0.5 = 0.9.
            float scale = 1f - (1f - minScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
