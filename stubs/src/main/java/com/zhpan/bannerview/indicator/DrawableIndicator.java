// Replacement for BannerViewPager 3.x (not served here): a row of page marks, the current one checked. The marks are the
// given drawables, or else rounded bars in the slider colours.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class DrawableIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mNormalDrawable;
    private Drawable mCheckedDrawable;
    private int mNormalWidth;
    private int mNormalHeight;
    private int mCheckedWidth;
    private int mCheckedHeight;
    private int mGap;
    private int mNormalColor = 0x88FFFFFF;
    private int mCheckedColor = 0xFFFFFFFF;
    private int mPageSize;
    private int mCurrent;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp8 = Math.round(8 * context.getResources().getDisplayMetrics().density);
        mNormalWidth = mNormalHeight = mCheckedWidth = mCheckedHeight = mGap = dp8;
    }

    public void setIndicatorDrawable(int normalRes, int checkedRes) {
        mNormalDrawable = getContext().getDrawable(normalRes);
        mCheckedDrawable = getContext().getDrawable(checkedRes);
        invalidate();
    }

    public void setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        mNormalWidth = normalWidth;
        mNormalHeight = normalHeight;
        mCheckedWidth = checkedWidth;
        mCheckedHeight = checkedHeight;
        requestLayout();
    }

    public void setSliderWidth(int normalWidth, int checkedWidth) {
        setIndicatorSize(normalWidth, mNormalHeight, checkedWidth, mCheckedHeight);
    }

    public void setSliderHeight(int height) {
        setIndicatorSize(mNormalWidth, height, mCheckedWidth, height);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        invalidate();
    }

    public void setIndicatorGap(int gap) {
        mGap = gap;
        requestLayout();
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        requestLayout();
    }

    /** The mark follows the page that shows most. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageSelected(positionOffset < 0.5f ? position : position + 1);
    }

    public void onPageSelected(int position) {
        if (mCurrent != position) {
            mCurrent = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mPageSize == 0 ? 0 : (mPageSize - 1) * (mNormalWidth + mGap) + mCheckedWidth;
        int height = mPageSize == 0 ? 0 : Math.max(mNormalHeight, mCheckedHeight);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getPaddingLeft();
        for (int i = 0; i < mPageSize; i++) {
            boolean checked = i == mCurrent;
            int width = checked ? mCheckedWidth : mNormalWidth;
            int height = checked ? mCheckedHeight : mNormalHeight;
            int top = (getHeight() - height) / 2;
            Drawable drawable = checked ? mCheckedDrawable : mNormalDrawable;
            if (drawable != null) {
                drawable.setBounds(x, top, x + width, top + height);
                drawable.draw(canvas);
            } else {
                mPaint.setColor(checked ? mCheckedColor : mNormalColor);
                canvas.drawRoundRect(x, top, x + width, top + height, height / 2f, height / 2f, mPaint);
            }
            x += width + mGap;
        }
    }
}
