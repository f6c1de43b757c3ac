/*
 * Gives each child of a two-column staggered grid its spacing from its column and adapter
 * position, and gives full-span children none.
 */
package com.talrera.module.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing of a two-column staggered grid: side on the outer edges, middle between the columns,
 * begin above the first row, end below the last items, rowGap below every other item.
 */
public class StagDivider extends RecyclerView.ItemDecoration {

    private final int side;
    private final int middle;
    private final int begin;
    private final int end;
    private final int rowGap;

    public StagDivider(int side, int middle, int begin, int end, int rowGap) {
        this.side = side;
        this.middle = middle;
        this.begin = begin;
        this.end = end;
        this.rowGap = rowGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, get nothing from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) return;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                && ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).isFullSpan()) {
            return;
        }
        // Other layout managers fall back on parity, so position 5 counts as the right column.
        int spanIndex = view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                ? ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : position % 2;
        // middle is split across both inner sides: middle 10 gives 5 + 5, while an odd 11 loses
        // one pixel to integer division.
        outRect.left = spanIndex == 0 ? side : middle / 2;
        outRect.right = spanIndex == 0 ? middle / 2 : side;
        // This goes by adapter positions 0 and 1, whichever columns they land in.
        outRect.top = position < 2 ? begin : 0;
        // With 10 items, end 20 and rowGap 8, positions 8 and 9 get 20 below them and the rest get
        // 8.
        outRect.bottom = position >= state.getItemCount() - 2 ? Math.max(end, rowGap) : rowGap;
    }
}
