/*
 * Computes each position's span index and span group through its own SpanSizeLookup, which must
 * match the layout manager's for the offsets to line up. Outer columns get side plus edgeOffset,
 * inner sides get innerOffset, and the first group gets top. The last group gets bottom, and every
 * other row gets marginV below it.
 */
package com.talrera.module.common;

import android.graphics.Rect;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing decoration. Outer columns get side padding, inner gaps are marginH wide, and the
 * first and last rows get top and bottom.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int side;
    private int top;
    private int bottom;
    private int marginV, marginH;
    private int innerOffset, edgeOffset;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * 每个item占一格
     */
    public GridSpacingDecoration(int side, int top, int marginH, int marginV, int bottom) {
        this(side, top, marginH, marginV, bottom, null);
    }


    /**
     * spanSizeLookup 为空时每个item占一格
     */
    public GridSpacingDecoration(int side, int top, int marginH, int marginV, int bottom, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.side = side;
        this.marginH = marginH;
        this.top = top;
        this.bottom = bottom;
        this.marginV = marginV;
        // The shares are split so that every column in a three-column grid gets the same total
        // horizontal inset. Example: side 12 and marginH 12 give edge 4 and inner 8, so the
        // columns get 12+4, 8+8 and 4+12, all 16, and each gap is 4+8 = 12.
        this.edgeOffset = Math.round((marginH * 2 - side) / 3f);
        // Every column's total is side + edgeOffset. In a grid wider than three columns, the gap
        // between two inner columns is 2 × innerOffset, for example 16 rather than 12 for side 12
        // and marginH 12.
        this.innerOffset = this.marginH - this.edgeOffset;
        this.spanSizeLookup = spanSizeLookup;
        if (spanSizeLookup == null) {
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            };
        }
        // Caching span indexes avoids recomputing each position's span from the start of the list
        // on every layout pass.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    private GridLayoutManager getGridLayoutManager(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            // The span lookups below need a span count, so other layout managers are rejected.
            throw new IllegalArgumentException(
                    "Only GridLayoutManager is supported");
        }
        return (GridLayoutManager) parent.getLayoutManager();
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getGridLayoutManager(parent).getSpanCount();
        // 首个item占满整行时不设间距
        if (itemPosition == 0 && spanSizeLookup.getSpanSize(0) == spanCount) {
            return;
        }
        // Defaults for an inner column of a middle row; the branches below replace single sides.
        outRect.set(innerOffset, 0, innerOffset, marginV);
        int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount);
        int groupIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount);
        if (groupIndex == 0) {
            outRect.top = top;
        }
        if (spanIndex == 0) {
            outRect.left = side;
            outRect.right = edgeOffset;
        }
        // With spanCount 1 both branches match and this one wins, giving left edgeOffset and right
        // side.
        if (spanIndex == spanCount - 1) {
            outRect.left = edgeOffset;
            outRect.right = side;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter.getItemCount();
        // Items in the last row get the bottom margin in place of marginV. With an empty adapter
        // this looks up position -1.
        int lastItemGroup = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount);
        if (groupIndex == lastItemGroup) {
            outRect.bottom = bottom;
        }
    }
}
