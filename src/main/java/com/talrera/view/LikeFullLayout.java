/*
 * Shows a "like" icon burst at a given point: addFullLikeView picks a random drawable, places a
 * new ImageView centred horizontally on x with its bottom edge a fixed dimension above y, and
 * tilts the image by a small random angle. It then plays a 100 ms pulse from 1.2x scale down to
 * 1x, followed by a 500 ms fade and 50 px upward drift, and removes the view when that ends. Child
 * clipping is turned off in init so the enlarged icons may draw past their own bounds.
 */
package com.talrera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ruibin.szqq.R;

import java.util.Random;

/**
 * 点赞效果(满屏)
 */
public class LikeFullLayout extends FrameLayout {
    /**
     * Kept from the constructor; it creates each ImageView and reads the offset dimension used in
     * addFullLikeView.
     */
    private Context context;
    private Random random = new Random();

    public LikeFullLayout(@NonNull Context context) {
        this(context, null);
    }

    public LikeFullLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeFullLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors funnel here, so clipping is disabled however the layout is built.
        init(context);
    }

    /**
     * Fades alpha from 1 to 0.1 while moving up 50 px, both over 500 ms; removal of the view is
     * attached by the caller, not here.
     */
    private AnimatorSet createFloatAwayAnimator(final ImageView iv) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0.1f);
        ObjectAnimator offsetY = ObjectAnimator.ofFloat(iv, "translationY", 0, -50);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, offsetY);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    /**
     * Starts the icon 20% enlarged and settles it to normal size in 100 ms, giving the pop before
     * it floats away.
     */
    private AnimatorSet createPulseAnimator(ImageView iv) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv, "scaleY", 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(100);
        return animatorSet;
    }

    /**
     * One of these four is chosen uniformly on each call.
     */
    private int[] likeDrawableIds = new int[]{
            R.drawable.nh, R.drawable.nj, R.drawable.nl, R.drawable.nn
    };

    private void init(Context context) {
        this.context = context;
        setClipChildren(false);
    }

    public void addFullLikeView(float x, float y) {
        /*设置显示图片*/
        Drawable drawable =
                getResources().getDrawable(likeDrawableIds[random.nextInt(likeDrawableIds.length)]);
        /*设置布局*/
        LayoutParams params =
                new LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The half width is an integer division before subtracting from the float x; e.g. x=300
        // and an 80 px wide drawable give leftMargin 260, centring the icon on the touch.
        params.leftMargin = (int) (x - drawable.getIntrinsicWidth() / 2);
        // The bottom of the icon ends the qu dimension above y, so the icon appears above the
        // finger rather than under it.
        params.topMargin =
                (int) (y - drawable.getIntrinsicHeight() - context.getResources().getDimension(R.dimen.qu));
        /*创建view*/
        final ImageView iv = new ImageView(context);
        /*设置旋转*/
        iv.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        // postRotate without a pivot turns the image about the view's top-left corner, under the
        // MATRIX scale type set above.
        matrix.postRotate(getRandomRotate());
        iv.setImageMatrix(matrix);
        iv.setImageDrawable(drawable);
        iv.setLayoutParams(params);
        addView(iv);

        AnimatorSet floatAwaySet = createFloatAwayAnimator(iv);
        AnimatorSet pulseSet = createPulseAnimator(iv);
        pulseSet.start();
        // Chains the float-away to the end of the pulse; adding the listener after start still
        // works because it only fires on completion.
        pulseSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                floatAwaySet.start();
            }
        });
        floatAwaySet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each icon removes itself, so repeated taps do not pile up children.
                removeView(iv);
            }
        });
    }

    private float getRandomRotate() {
        Random random = new Random();
        // nextInt(20) yields 0 to 19, so the angle is -10 to 9 degrees; e.g. 3 gives -7.
        int rotate = random.nextInt(20) - 10;
        return rotate;
    }
}
