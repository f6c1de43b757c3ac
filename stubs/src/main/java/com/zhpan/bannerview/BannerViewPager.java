// Replacement for BannerViewPager 3.x (not served here): a ViewPager2 that pages through its adapter's items, turns
// them by itself when auto-play is on, and shows the current page on an indicator (its own at the bottom, or one
// set with setIndicatorView).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.indicator.DrawableIndicator;

import java.util.List;

public class BannerViewPager extends FrameLayout {
    /**
     * A fixed 3 s between turns; BannerViewPager can change it with setInterval, which this stub
     * lacks.
     */
    private static final long INTERVAL_MS = 3000;
    private final ViewPager2 mViewPager;
    private DrawableIndicator mIndicator;
    private BaseBannerAdapter<?> mAdapter;
    private boolean mAutoPlay;
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // From the last page it jumps back to page 0 with no animation (smooth scrolling
                // only when next != 0), e.g. with 3 pages 0 → 1 → 2 → 0; the library loops
                // endlessly by default instead.
                mViewPager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mIndicator = new DrawableIndicator(context);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.onPageSelected(position);
            }
        });
    }

    public void setAdapter(BaseBannerAdapter<?> adapter) {
        mAdapter = adapter;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void create(List<?> data) {
        ((BaseBannerAdapter) mAdapter).setData(data);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setPageSize(data == null ? 0 : data.size());
        mIndicator.onPageSelected(mViewPager.getCurrentItem());
        restartAutoPlay();
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        restartAutoPlay();
    }

    private void restartAutoPlay() {
        removeCallbacks(mTurnPage);
        if (mAutoPlay && isAttachedToWindow()) {
            postDelayed(mTurnPage, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
    }

    /** Shows the pages on the given indicator instead of the banner's own. */
    public void setIndicatorView(DrawableIndicator indicator) {
        if (mIndicator.getParent() == this) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
    }

    public void setIndicatorVisibility(int visibility) {
        mIndicator.setVisibility(visibility);
    }

    public void setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicator.setSliderWidth(normalWidth, checkedWidth);
    }

    public void setIndicatorHeight(int height) {
        mIndicator.setSliderHeight(height);
    }

    public void setIndicatorSliderGap(int gap) {
        mIndicator.setIndicatorGap(gap);
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicator.setSliderColor(normalColor, checkedColor);
    }

    /** Every style draws rounded sliders; the style number picks nothing else here. */
    public void setIndicatorStyle(int style) {
    }

    /** 0: centre, 2: start, 4: end, along the bottom of the banner's own indicator. */
    public void setIndicatorGravity(int gravity) {
        if (mIndicator.getParent() == this) {
            LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
            params.gravity = Gravity.BOTTOM
                    | (gravity == 4 ? Gravity.END : gravity == 2 ? Gravity.START : Gravity.CENTER_HORIZONTAL);
            mIndicator.setLayoutParams(params);
        }
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        if (mIndicator.getParent() == this) {
            LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            mIndicator.setLayoutParams(params);
        }
    }
}
