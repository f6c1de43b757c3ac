/*
 * Works out each item's column and row from its adapter position and the layout manager, then
 * gives outer edges their own insets and inner gaps the spacing. Each gap sits on the left or top
 * of the later item, so the earlier item's right and bottom stay 0 inside the grid.
 */
package com.talrera.module.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid or list: horizontal between columns, vertical between rows, and the four outer
 * edges.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal, vertical, left, top, right, bottom;

    public CommonItemDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, 0, 0, 0, 0);
    }

    public CommonItemDecoration(int horizontal, int vertical, int left, int top, int right, int bottom) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int columns;
        if (lm instanceof GridLayoutManager) {
            columns = ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            // A horizontal list is one row in which every item is its own column.
            columns = Math.max(count, 1);
        } else {
            columns = 1;
        }
        // Example: 3 columns, 7 items and position 4 give column 1, row 1 and lastRow 2.
        int column = position % columns, row = position / columns, lastRow = (count - 1) / columns;
        outRect.left = column == 0 ? left : horizontal;
        // position == count - 1 also gives the last item of a short final row the right edge.
        outRect.right = column == columns - 1 || position == count - 1 ? right : 0;
        outRect.top = row == 0 ? top : vertical;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
