/*
 * Spaces the cells of a RecyclerView grid through item offsets alone; nothing is drawn. Each cell
 * starts with half the middle gap on its left and right and the full middle gap below it. Cells in
 * the first or last column get the side inset on their outer edge. The first row gets the begin
 * gap on top, and the last row gets the end gap at the bottom. Rows and columns come from the
 * lookup given to the constructor, not from the layout manager's own lookup, so it should assign
 * the same span sizes as the layout does.
 */
package com.talrera.module.common.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 满足以下情况
 * 1 2 3
 * 4 5
 * 或者
 * 1
 * 2 3
 * 4 5
 * 都不会在最左边或者最右边多画一个，增加头部尾部判断
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private Drawable divider = new ColorDrawable(Color.TRANSPARENT);
    /**
     * Inset applied on the outer edge of cells in the first and last column.
     */
    private int side;
    /**
     * Gap between neighbouring cells. It is split as middle / 2 on each side horizontally and used
     * whole as the bottom offset.
     */
    private int middle;
    // 顶部的间距
    private int begin;
    // 底部的间距
    private int end;
    /**
     * Source of span size, span index and row (span group) index for every position. When the
     * constructor receives null, every item takes one span.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;


    /**
     * All values are pixel offsets written straight into the Rect.
     */
    public GridDivider(int side, int middle, int begin, int end, GridLayoutManager.SpanSizeLookup lookup) {
        this.side = side;
        this.middle = middle;
        this.begin = begin;
        this.end = end;
        this.spanSizeLookup = lookup;
        if (this.spanSizeLookup == null) {
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            };
        }
        // Lets repeated getSpanIndex lookups reuse earlier results instead of recomputing from the
        // start of the list.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    /**
     * Offsets are applied only under a GridLayoutManager. Under any other layout manager,
     * getItemOffsets returns early and leaves outRect untouched.
     */
    private GridLayoutManager getGridLayoutManager(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            return (GridLayoutManager) parent.getLayoutManager();
        }
        // 不是 GridLayoutManager
        return null;
    }

    private int getOrientation(RecyclerView parent) {
        LinearLayoutManager layoutManager;
        try {
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a"
                    + " LinearLayoutManager.", e);
        }
        return layoutManager.getOrientation();
    }

    /**
     * 是否是最后一行
     */
    private boolean isLastRowOrColumn(GridLayoutManager gridLayoutManager, int position, int spanCount, int childCount) {

        if (gridLayoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            if (position >= childCount - childCount % spanCount) {
                return true;
            }
        } else {
            if ((position + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isLastRowOrColumnAlt(GridLayoutManager gridLayoutManager, int position, int spanCount, int childCount) {

        if (gridLayoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            if (position >= childCount - childCount % spanCount) {
                return true;
            }
        } else {
            if ((position + 1) % spanCount == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是最左边或者最右边的item
     */
    protected boolean isEdgeItem(GridLayoutManager gridLayoutManager, int position, int spanCount, int childCount) {

        if (gridLayoutManager.getOrientation() == OrientationHelper.VERTICAL) {

            if (spanSizeLookup.getSpanSize(0) > 1) {
                if (position % spanCount == 0) {
                    return true;
                }
            } else {
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            }
        } else {
            if (position >= childCount - childCount % spanCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example with 3 spans, side 16, middle 8, begin 12, end 20 and five one-span items. Position
     * 0 gets left 16, top 12, right 4, bottom 8. Position 2 gets left 4, top 12, right 16, bottom
     * 8. Position 4 sits in row 1, which is also the last row, so it gets left 4, top 0, right 4,
     * bottom 20.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

        GridLayoutManager gridLayoutManager = getGridLayoutManager(parent);
        if (gridLayoutManager == null) {
            return;
        }
        int spanCount = gridLayoutManager.getSpanCount();
        //头部占满整行时不设置任何间距
        if (itemPosition == 0 && spanSizeLookup.getSpanSize(0) == spanCount) {
            return;
        }

        int top = 0;
        // Adjacent cells each contribute middle / 2, so the gap between two columns is twice that,
        // for example 8 for middle 8.
        int left = middle / 2;
        int right = middle / 2;

        // These are the defaults for an inner cell, and the checks below override single edges. In
        // a one-column grid a cell therefore gets side on both left and right.
        outRect.set(left, top, right, middle);
        /* 处理顶部和底部的间距 */
        //当前小项position所占的列数
        int spanSize = spanSizeLookup.getSpanSize(itemPosition);
        //即:当前是position(从0开始)的所占的第一列索引
        int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount);
        //取得小项占得最后一列的列号
        int spanRightIndex = spanIndex + spanSize - 1;
        //当前小项所在行的索引
        int spanGroupIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, spanCount);
        // With a full-row header at position 0, the header is group 0. The first row of ordinary
        // cells is then group 1 and gets top 0 rather than begin.
        if (spanGroupIndex == 0) {
            //第一行使用顶部间距
            outRect.top = begin;
        }
        /* 处理左边和右边的间距 */
        if (spanIndex == 0) {//第一列使用两侧间距
            outRect.left = side;
        }
        // A cell spanning several columns is tested by its last column, so a full-width cell gets
        // side on both edges.
        if (spanRightIndex == spanCount - 1) {//最后一列使用两侧间距
            outRect.right = side;
        }

        // The last row is the span group of the adapter's final position, so a partly filled last
        // row, like 4 5 under 1 2 3, still gets the end gap.
        int itemAllCount = parent.getAdapter().getItemCount();
        int lastRow = spanSizeLookup.getSpanGroupIndex(itemAllCount - 1, spanCount);

        if (spanGroupIndex == lastRow) {
            //最后一行使用底部间距
            outRect.bottom = end;

        }
    }

    public void setDivider(Drawable divier) {
        if (divier != null) {
            this.divider = divier;
        }
    }

}
