/*
 * Plays a floating-icon effect inside a RelativeLayout. Each addLikeView call adds an ImageView
 * with a randomly chosen drawable at the bottom centre, pops it in by fading and growing it, flies
 * it along a random cubic Bézier curve to a random point on the top edge while it fades, then
 * removes it. createLikeAnimation chains the pop-in set with the path animator from
 * createPathAnimator, whose LikeTypeEvaluator computes each position and whose update listener
 * applies it through applyLikeFrame. The drawable size measured once in init sets the start and
 * end points for every icon.
 */
package com.talrera.view.weiget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.ruibin.szqq.R
import java.util.Random

class LikeView constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : RelativeLayout(context, attrs, defStyleAttr) {

    private val images by lazy {
        intArrayOf(
            R.drawable.ng,
            R.drawable.ni,
            R.drawable.nk,
            R.drawable.nm
        )
    }

    private val interpolators by lazy {
        arrayOf<Interpolator>(
            LinearInterpolator(),
            AccelerateInterpolator(),
            DecelerateInterpolator(),
            AccelerateDecelerateInterpolator()
        )
    }
    /**
     * Intrinsic size of R.drawable.ng, used for all four images, so start and end positions assume
     * each drawable has this size.
     */
    private val drawableWidth: Int
    private val drawableHeight: Int

    private val animationDuration: Long = 150
    private val random by lazy { Random() }
    /**
     * Holds only the most recently started set; earlier icons keep running on their own.
     */
    private var animation: AnimatorSet? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // context must be non-null and the drawable must resolve, or !! throws during
        // construction.
        val drawable = ContextCompat.getDrawable(context!!, R.drawable.ng)!!
        drawableWidth = drawable.intrinsicWidth
        drawableHeight = drawable.intrinsicHeight
    }

    companion object {

        /**
         * Alpha is 1.2 minus the elapsed fraction: 1.2 at the start, 0.7 halfway and 0.2 at the
         * end rather than 0.
         */
        private fun applyLikeFrame(view: View, animation: ValueAnimator) {
            val point = animation.animatedValue as PointF
            view.x = point.x
            view.y = point.y
            view.alpha = 1 - animation.animatedFraction + 0.2f
        }
    }

    private class LikeTypeEvaluator(private val point1: PointF, private val point2: PointF) : TypeEvaluator<PointF> {

        /**
         * Cubic Bézier with point1 and point2 as inner control points; at t = 0.5 the weights are
         * 0.125, 0.375, 0.375 and 0.125, and t = 0 or 1 returns the start or end point exactly.
         */
        override fun evaluate(t: Float, startValue: PointF, endValue: PointF): PointF {
            val point = PointF()
            val rt = 1 - t
            point.x = startValue.x * rt * rt * rt +
                    3 * point1.x * t * rt * rt +
                    3 * point2.x * t * t * rt +
                    endValue.x * t * t * t
            point.y = startValue.y * rt * rt * rt +
                    3 * point1.y * t * rt * rt +
                    3 * point2.y * t * t * rt +
                    endValue.y * t * t * t
            return point
        }
    }

    private fun createLikeAnimation(target: View): AnimatorSet {
        val animation = AnimatorSet()

        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(target, "alpha", 0.3f, 1f),
            ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 1f),
            ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 1f)
        )
        set.duration = animationDuration

        // The 2000 ms path waits for the whole 150 ms alpha and scale set to finish.
        animation.playSequentially(set, createPathAnimator(target))
        return animation
    }

    private fun createPathAnimator(target: View): Animator {
        // Centres the icon horizontally and places its top one drawable height above the bottom
        // edge; width 1080 with a 120 px icon starts at x 480.
        val start = PointF((width - drawableWidth) / 2.toFloat(), (height - drawableHeight).toFloat())
        val point1 = randomControlPoint(1)
        val point2 = randomControlPoint(2)
        // nextInt needs a positive bound, so the view must be wider than the drawable or
        // IllegalArgumentException is thrown; the end x lies in 0 until width - drawableWidth.
        val end = PointF(random.nextInt(width - drawableWidth).toFloat(), 0f)
        val evaluator: TypeEvaluator<PointF> = LikeTypeEvaluator(point1, point2)
        val animation = ValueAnimator.ofObject(evaluator, start, end)
        animation.duration = 2000

        animation.addUpdateListener { LikeView.applyLikeFrame(target, it) }
        return animation
    }

    /**
     * intervals 1 draws y from the upper half and 2 from the lower half: with height 1000,
     * point1.y is in 0..499 and point2.y in 500..999. x runs from -drawableWidth to width -
     * drawableWidth - 1, and height must be at least 2 for nextInt(height / 2).
     */
    private fun randomControlPoint(intervals: Int): PointF {
        return PointF(
            (random.nextInt(width) - drawableWidth).toFloat(),
            random.nextInt(height / 2).toFloat() + (intervals - 1) * height / 2f
        )
    }

    fun addLikeView() {
        val image = ImageView(context)
        // 随机 resource
        val resourcePosition = random.nextInt(images.size)
        image.setImageResource(images[resourcePosition])

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // These rules place the icon only until the path starts; from then on the animator sets x
        // and y directly.
        params.addRule(ALIGN_PARENT_BOTTOM)
        params.addRule(CENTER_HORIZONTAL)
        image.layoutParams = params

        addView(image)

        animation = createLikeAnimation(image).apply {
            // This listener removes its own image, so each icon is removed even after later calls
            // replace the animation field.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    removeView(image)
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // end() jumps the latest set to its final state and fires its end listener; removeAllViews
        // then drops every remaining icon, including ones still animating.
        animation?.end()
        removeAllViews()
    }

}
