/*
 * Finds each child's adapter position and reads its span index and span group from its own lookup.
 * Top is firstRowTopSpacing on the first group and topSpacing elsewhere, and bottomSpacing goes
 * only on the last group. Outer columns get sideSpacing, and each inner side gets half of spacing.
 */
package com.talrera.module.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Every item past the first group gets topSpacing above it and 0 below, so topSpacing alone sets
 * the gap between rows.
 */
class GridSpacingDecorationV2(
    private val sideSpacing: Int,
    private val firstRowTopSpacing: Int,
    private val spacing: Int,
    private val topSpacing: Int,
    private val bottomSpacing: Int,
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup? = null,
) : RecyclerView.ItemDecoration() {
    /**
     * Without a lookup from the caller, every item spans one column. The span-index cache keeps
     * repeated index lookups during layout cheap.
     */
    private val actualSpanLookup = (spanSizeLookup ?: object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }).apply {
        isSpanIndexCacheEnabled = true
    }

    private fun getGridLayoutManager(view: RecyclerView): GridLayoutManager {
        // Fails fast with an exception when the RecyclerView has no GridLayoutManager instead of
        // laying out with wrong offsets.
        return view.layoutManager.let {
            if (it is GridLayoutManager) {
                it
            } else {
                null
            }
        } ?: throw IllegalArgumentException("Only GridLayoutManager is supported")
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The layout manager is checked before the NO_POSITION return, so a non-grid manager
        // throws even for a view being removed.
        val gridLayoutManager = getGridLayoutManager(parent)
        val spanCount = gridLayoutManager.spanCount
        val itemPosition = parent.getChildAdapterPosition(view)
        // A removed or not yet bound view has no adapter position; it keeps whatever outRect held.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        // A full-width header in position 0 gets no spacing at all, and the rows after it still
        // count from group 0 for top spacing.
        if (itemPosition == 0 && actualSpanLookup.getSpanSize(0) == spanCount) {
            //处理头尾布局需要占多列的情况
            return
        }
        // After a full-width header at position 0, the next row is group 1 and so gets topSpacing,
        // not firstRowTopSpacing.
        val spanIndex = actualSpanLookup.getSpanIndex(itemPosition, spanCount)
        val spanGroupIndex = actualSpanLookup.getSpanGroupIndex(itemPosition, spanCount)
        // A missing adapter counts as 0 items.
        val itemCount = parent.adapter?.itemCount ?: 0

        outRect.top = if (spanGroupIndex == 0) {
            firstRowTopSpacing
        } else {
            topSpacing
        }

        // Only the items in the last span group get bottomSpacing. With an empty adapter this
        // queries position -1.
        outRect.bottom = if (spanGroupIndex == actualSpanLookup.getSpanGroupIndex(
                itemCount - 1, spanCount
            )
        ) {
            bottomSpacing
        } else {
            0
        }

        // Half the gap goes on each side of a boundary, so neighbors add up to the full spacing;
        // an odd value loses 1px, e.g. 9 gives 4 + 4.
        val middleSpacing = spacing / 2
        // With spanCount 1, index 0 takes this branch, so the right edge gets middleSpacing
        // instead of sideSpacing.
        if (spanIndex == 0) {
            //first in group
            outRect.left = sideSpacing
            outRect.right = middleSpacing
        } else if (spanIndex == spanCount - 1) {
            //last in group
            outRect.left = middleSpacing
            outRect.right = sideSpacing
        } else {
            // Outer columns lose sideSpacing + spacing/2 and inner ones lose spacing, so content
            // widths match only when sideSpacing equals spacing/2; for example, 16 and 8 give 20
            // against 8.
            outRect.left = middleSpacing
            outRect.right = middleSpacing
        }
    }

}
