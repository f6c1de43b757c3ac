/*
 * Shows a row of page indicator images, one per page, with the selected page drawn using a
 * different drawable. Setters only store values and return this for chaining, so build() must be
 * called afterwards to recreate the children. The constructors that take attributes run
 * addPageViews while pageSize is still 0, so they add nothing. onPageSelected swaps drawables on
 * the existing children and then passes the position to the optional listener.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ruibin.szqq.R;

public class GuideNavigator extends LinearLayout {

    private int selectedBg = R.drawable.gu;

    private int normalBg = R.drawable.gt;

    private int margin = 0;

    private int pageSize;

    private int currentPos;

    private CustomListener customListener;

    public GuideNavigator(Context context) {
        super(context);
    }

    public GuideNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPageViews();
    }

    public GuideNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addPageViews();
    }

    /**
     * 动态添加导航
     */
    private void addPageViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        // One LayoutParams object is shared by every indicator, so each one, including the last,
        // gets the same right margin.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = margin;
        for (int i = 0; i < pageSize; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            // A freshly built row always marks index 0 as selected, whatever currentPos holds.
            int bg = (i == 0) ? selectedBg : normalBg;
            imageView.setImageResource(bg);
            addView(imageView);
        }
    }

    public void build() {
        // Clearing first keeps repeated builds from appending a second set of indicators.
        removeAllViews();
        addPageViews();
    }

    /**
     * 页面改变
     *
     * @param pos
     */
    public void onPageSelected(int pos) {
        // Calling this before build(), or with more pages than children, makes getChildAt return
        // null and this fails.
        currentPos = pos;
        // A pos outside 0..pageSize-1 leaves every indicator normal, yet currentPos and the
        // listener still receive it.
        for (int i = 0; i < pageSize; i++) {
            if (i == pos) {
                ((ImageView) getChildAt(i)).setImageResource(selectedBg);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(normalBg);
            }
        }

        if (customListener != null) {
            customListener.doThing(pos);
        }
    }


    /**
     * get current position
     *
     * @return
     */
    public int getCurrentPos() {
        return currentPos;
    }

    /**
     * returns this instance
     *
     * @param context
     * @return
     */
    public GuideNavigator GuideNavigator(Context context) {
        // The context argument is not used.
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * custom something in onPageSelected method
     *
     * @param customListener
     */
    public void setCustomListener(CustomListener customListener) {
        this.customListener = customListener;
    }


    /**
     * set right margin of each indicator
     *
     * @param margin
     * @return
     */
    public GuideNavigator setMargin(int margin) {
        // Takes effect only on the next build(); indicators already added keep their old margin.
        this.margin = margin;
        return this;
    }

    /**
     * set normal (unselected) drawable background
     *
     * @param bg
     * @return
     */
    public GuideNavigator setNormalSelectedBg(int bg) {
        this.normalBg = bg;
        return this;
    }

    public GuideNavigator setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * set selected drawable background
     *
     * @param bg
     * @return
     */
    public GuideNavigator setSelectedBg(int bg) {
        this.selectedBg = bg;
        return this;
    }

    public interface CustomListener {
        void doThing(int pos);
    }
}
