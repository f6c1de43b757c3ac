/*
 * Picks the space before and after each item from its position. The space goes on left and right
 * when the list is a horizontal LinearLayoutManager, and on top and bottom otherwise.
 */
package com.talrera.module.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a vertical or horizontal list: begin before the first item, middle between items,
 * end after the last one.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    private final int begin;
    private final int middle;
    private final int end;

    public LinearDivider(int middle) {
        this(0, middle, 0);
    }

    /** Same space at both ends. */
    public LinearDivider(int edge, int middle) {
        this(edge, middle, edge);
    }

    public LinearDivider(int begin, int middle, int end) {
        this.begin = begin;
        this.middle = middle;
        this.end = end;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        // Gaps go before every item but the first; a list of 3 with middle 8 gets 8 before items 1
        // and 2.
        int before = position == 0 ? begin : middle;
        // With one item, position 0 is also the last, so it gets both begin and end.
        int after = position == count - 1 ? end : 0;
        boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) outRect.set(before, 0, after, 0);
        else outRect.set(0, before, 0, after);
    }
}
