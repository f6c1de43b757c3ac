/*
 * Pager indicator for a MagicIndicator navigator that draws one drawable centred under the
 * selected tab's content. onPositionDataProvide stores the tab geometry, onPageScrolled blends the
 * current and next tab edges by the scroll fraction into indicatorRect and invalidates, and onDraw
 * translates the canvas to that rect and draws the drawable. Nothing is drawn at a useful place
 * until position data has arrived and a scroll callback has run.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.ruibin.szqq.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class MainIndicator extends View implements IPagerIndicator {
    /**
     * Loaded once from a resource id in the constructor and reused for every frame.
     */
    private final Drawable indicatorDrawable;

    /**
     * Intrinsic size of the drawable, used only to find its horizontal centre when drawing.
     */
    private Rect drawableBounds;

    private Interpolator startInterpolator = new LinearInterpolator();

    private Interpolator endInterpolator = new LinearInterpolator();

    /**
     * Recomputed on every scroll callback and read in onDraw.
     */
    private RectF indicatorRect = new RectF();

    private List<Integer> colors;

    private List<PositionData> positionDataList;

    /**
     * Trimmed from both sides of each tab's content span before interpolating.
     */
    private float xOffset;

    private float yOffset;

    public MainIndicator(Context context) {
        this(context, R.drawable.of);
    }

    public MainIndicator(Context context, int drawable) {
        super(context);
        indicatorDrawable = context.getResources().getDrawable(drawable);
        drawableBounds = new Rect(0, 0, indicatorDrawable.getIntrinsicWidth(),
                indicatorDrawable.getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int saveCount = canvas.save();

        // Aligns the drawable's centre with the rect's centre; e.g. rect 100 to 200 (centre 150)
        // and a 40 px drawable (centre 20) translate x by 130, with the top at the content bottom.
        canvas.translate(indicatorRect.centerX() - drawableBounds.centerX(), indicatorRect.top);

        // A drawable's bounds start empty, so this draws nothing until onPageScrolled has set
        // them.
        indicatorDrawable.draw(canvas);

        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without tab data there is nothing to interpolate; the rect keeps its previous values.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // Fetched the same way as the current tab so both edges can be blended toward it.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);

        float leftX = current.mContentLeft;
        float rightX = current.mContentRight;

        leftX += xOffset;
        rightX -= xOffset;

        float nextLeftX = next.mContentLeft;
        float nextRightX = next.mContentRight;

        nextLeftX += xOffset;
        nextRightX -= xOffset;

        // Linear example: leftX 100, nextLeftX 300, positionOffset 0.25 gives left 150; separate
        // start and end interpolators let the two edges move at different rates.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);

        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);

        // Uses the lower of the two content bottoms so the drawable sits below both tabs
        // mid-scroll.
        indicatorRect.top = Math.max(next.mContentBottom, current.mContentBottom);

        indicatorRect.bottom = getHeight();

        // Bounds are set lazily once to the intrinsic size; later calls leave them unchanged.
        if (indicatorDrawable.getBounds().isEmpty()) {
            indicatorDrawable.setBounds(0, 0, indicatorDrawable.getIntrinsicWidth(), indicatorDrawable.getIntrinsicHeight());
        }

        // Schedules onDraw with the new rect.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Stored by reference; later changes to the caller's list are seen here.
        positionDataList = dataList;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    /**
     * A null interpolator falls back to linear so getInterpolation is never called on null.
     */
    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    /**
     * Same null fallback as the end interpolator.
     */
    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

}
