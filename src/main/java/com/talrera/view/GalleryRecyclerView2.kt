/*
 * Shows adapter items in a horizontal row that settles on one item at a time and enlarges items
 * near the snap point. Every constructor installs the same horizontal LinearLayoutManager, a
 * PagerSnapHelper and a scroll listener. On each scroll callback the listener records the snapped
 * item's adapter index in position, jumps to the middle of the adapter when that index is near 0
 * or Int.MAX_VALUE, raises the snapped view's z, and rescales the first and last visible views by
 * their distance to the snap point. next() and the accessors read and write the shared position,
 * minScale and maxScale fields.
 */
package com.talrera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * All behaviour is wired in the constructors, so any of them yields the same listener; the
 * listener queries linearLayoutManager directly, so it assumes that object stays the view's layout
 * manager.
 */
class GalleryRecyclerView2 : RecyclerView {

    /**
     * Initialized after the super call but before any constructor body, so it exists when the
     * constructors assign it to layoutManager; reverse false lays items out left to right.
     */
    val linearLayoutManager:LinearLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)

    /**
     * Adapter index of the item the snap helper last reported; written by the scroll listener and
     * setPosition, read by next().
     */
    private var position: Int = 0

    /**
     * Lower end of the item scale; an item whose snap distance equals its width gets exactly this
     * value.
     */
    private var minScale = 0.9f

    /**
     * Upper end, reached once the item width minus its snap distance is 800 px or more, because
     * that ratio is clamped to 1.
     */
    private var maxScale = 1.1f

    constructor(context: Context) : super(context) {
        layoutManager = linearLayoutManager
        //手指拖离屏幕之后自动滚动到指定item
        val snapHelper = PagerSnapHelper()
        // Attaching lets the helper take over fling and scroll settling, so a released drag ends
        // with one item centred.
        snapHelper.attachToRecyclerView(this)

        // Runs on every scroll step, including programmatic ones such as the jump below, so
        // scaling is reapplied after each jump.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Either call can return RecyclerView.NO_POSITION when nothing is laid out;
                // findViewByPosition then gives null and that side is skipped.
                val firstPos = linearLayoutManager.findFirstVisibleItemPosition()
                val lastPos = linearLayoutManager.findLastVisibleItemPosition()

                val view = snapHelper.findSnapView(linearLayoutManager)
                // When the helper finds no snap view, such as with no children laid out, nothing
                // is recorded or scaled.
                view ?: return
                position = linearLayoutManager.getPosition(view)

                // Triggers when the snapped index is within 100 of either end of the Int range,
                // e.g. index 50 or 2147483600; the view then jumps to itemCount / 2, such as 500
                // for 1000 items. An adapter must be set, or the !! throws NullPointerException.
                if (position <= 100 || position >= 0x7fffffff - 100) {
                    scrollToPosition(getAdapter()!!.itemCount / 2)
                }

                // Raising z draws the snapped item above its neighbours, which matters once their
                // scaled bounds overlap.
                view.z = Float.MAX_VALUE

                // Computed inside the callback, so setMinScale and setMaxScale take effect on the
                // next scroll.
                val scaleGap = maxScale - minScale

                var itemViewStart: View? = linearLayoutManager.findViewByPosition(firstPos)

                if (itemViewStart != null) {
                    // Element 0 is the horizontal pixel offset between this view and the snap
                    // position; a null result skips the view.
                    val intArray = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, itemViewStart)
                    if (intArray != null) {
                        val distance = intArray[0]
                        // With width 600 and distance 200, (600 - 200) / 800 = 0.5, giving 0.9 +
                        // 0.2 * 0.5 = 1.0 at the default scales; distance 0 gives 0.75 and 1.05.
                        // The ratio has no lower bound, so a distance beyond the width yields a
                        // value below minScale.
                        val scale = min((itemViewStart.width - abs(distance)).toFloat() / 800F, 1F)
                        val scaleItem = minScale + scaleGap * scale
                        itemViewStart.scaleX = scaleItem
                        itemViewStart.scaleY = scaleItem
                    }
                }

                // With a single visible item, first and last are the same view and it is scaled
                // twice to the same value.
                var itemViewEnd: View? = linearLayoutManager.findViewByPosition(lastPos)

                if (itemViewEnd != null) {
                    val intArray = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, itemViewEnd)
                    if (intArray != null) {
                        val distance = intArray[0]
                        val scale = min((itemViewEnd.width - abs(distance)).toFloat() / 800F, 1F)
                        val scaleItem = minScale + scaleGap * scale
                        itemViewEnd.scaleX = scaleItem
                        itemViewEnd.scaleY = scaleItem
                    }
                }
            }
        })
    }

    /**
     * Same setup as the one-argument constructor, for the overload used when inflating from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = linearLayoutManager
        //手指拖离屏幕之后自动滚动到指定item
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstPos = linearLayoutManager.findFirstVisibleItemPosition()
                val lastPos = linearLayoutManager.findLastVisibleItemPosition()

                val view = snapHelper.findSnapView(linearLayoutManager)
                view ?: return
                position = linearLayoutManager.getPosition(view)

                if (position <= 100 || position >= 0x7fffffff - 100) {
                    scrollToPosition(getAdapter()!!.itemCount / 2)
                }

                view.z = Float.MAX_VALUE

                val scaleGap = maxScale - minScale

                var itemViewStart: View? = linearLayoutManager.findViewByPosition(firstPos)

                if (itemViewStart != null) {
                    val intArray = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, itemViewStart)
                    if (intArray != null) {
                        val distance = intArray[0]
                        val scale = min((itemViewStart.width - abs(distance)).toFloat() / 800F, 1F)
                        val scaleItem = minScale + scaleGap * scale
                        itemViewStart.scaleX = scaleItem
                        itemViewStart.scaleY = scaleItem
                    }
                }

                var itemViewEnd: View? = linearLayoutManager.findViewByPosition(lastPos)

                if (itemViewEnd != null) {
                    val intArray = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, itemViewEnd)
                    if (intArray != null) {
                        val distance = intArray[0]
                        val scale = min((itemViewEnd.width - abs(distance)).toFloat() / 800F, 1F)
                        val scaleItem = minScale + scaleGap * scale
                        itemViewEnd.scaleX = scaleItem
                        itemViewEnd.scaleY = scaleItem
                    }
                }
            }
        })
    }

    /**
     * Same setup again, for callers that pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        layoutManager = linearLayoutManager
        //手指拖离屏幕之后自动滚动到指定item
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstPos = linearLayoutManager.findFirstVisibleItemPosition()
                val lastPos = linearLayoutManager.findLastVisibleItemPosition()

                val view = snapHelper.findSnapView(linearLayoutManager)
                view ?: return
                position = linearLayoutManager.getPosition(view)

                if (position <= 100 || position >= 0x7fffffff - 100) {
                    scrollToPosition(getAdapter()!!.itemCount / 2)
                }

                view.z = Float.MAX_VALUE

                val scaleGap = maxScale - minScale

                var itemViewStart: View? = linearLayoutManager.findViewByPosition(firstPos)

                if (itemViewStart != null) {
                    val intArray = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, itemViewStart)
                    if (intArray != null) {
                        val distance = intArray[0]
                        val scale = min((itemViewStart.width - abs(distance)).toFloat() / 800F, 1F)
                        val scaleItem = minScale + scaleGap * scale
                        itemViewStart.scaleX = scaleItem
                        itemViewStart.scaleY = scaleItem
                    }
                }

                var itemViewEnd: View? = linearLayoutManager.findViewByPosition(lastPos)

                if (itemViewEnd != null) {
                    val intArray = snapHelper.calculateDistanceToFinalSnap(linearLayoutManager, itemViewEnd)
                    if (intArray != null) {
                        val distance = intArray[0]
                        val scale = min((itemViewEnd.width - abs(distance)).toFloat() / 800F, 1F)
                        val scaleItem = minScale + scaleGap * scale
                        itemViewEnd.scaleX = scaleItem
                        itemViewEnd.scaleY = scaleItem
                    }
                }
            }
        })
    }

    /**
     * Scrolls toward the item after the last recorded snap index; position itself changes only
     * when the scroll listener sees the new snap view.
     */
    fun next() {
        smoothScrollToPosition(position + 1)
    }

    fun getPosition(): Int {
        return position
    }

    /**
     * Changes only the stored index without scrolling; the next scroll callback overwrites it with
     * the actual snap index.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun getMaxScale(): Float {
        return maxScale
    }

    fun setMaxScale(maxScale: Float) {
        this.maxScale = maxScale
    }

    fun getMinScale(): Float {
        return minScale
    }

    fun setMinScale(minScale: Float) {
        this.minScale = minScale
    }
}
