/*
 * Draws a row of page markers for a MagicIndicator and reads only the page count from a
 * CommonNavigatorAdapter. onPageSelected sets the highlighted index. notifyDataSetChanged
 * refreshes the count and keeps the index in range. onDraw lays the markers out centred from those
 * two values. Scroll progress is ignored, so the highlight jumps to a page rather than sliding.
 */
package com.talrera.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * Page markers of a MagicIndicator, one per page of its adapter, centred: the current page is a
 * wide rounded bar, the others dots.
 */
public class CRNavigator extends View implements IPagerNavigator {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Base length of 3 dp in pixels; the dot width, bar width, gap and marker half-height are all
     * multiples of it.
     */
    protected final float unit;
    private int selectedColor = Color.WHITE;
    private int normalColor = 0x80FFFFFF;
    private CommonNavigatorAdapter adapter;
    private int count;
    private int current;
    private final RectF rect = new RectF();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CRNavigator(Context context) {
        super(context);
        unit = context.getResources().getDisplayMetrics().density * 3;
    }

    public void setColor(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        invalidate();
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unregistering first keeps a replaced adapter from still triggering notifyDataSetChanged
        // on this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = unit, dot = unit * 2, bar = unit * 5;
        // The row is one bar plus count-1 dots, each followed by a gap. With unit 3 and 4 pages
        // that is 15 + 3 × (6 + 3) = 42, so on a 100 px wide view the row starts at x 29.
        float total = count == 0 ? 0 : bar + (count - 1) * (dot + gap);
        float x = (getWidth() - total) / 2f, cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            float w = selected ? bar : dot;
            paint.setColor(selected ? selectedColor : normalColor);
            rect.set(x, cy - unit, x + w, cy + unit);
            drawMarker(canvas, rect, selected);
            x += w + gap;
        }
    }

    protected void drawMarker(Canvas canvas, RectF r, boolean selected) {
        canvas.drawRoundRect(r, unit, unit, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void notifyDataSetChanged() {
        count = adapter == null ? 0 : adapter.getCount();
        // A shrunken page count could leave current past the end, and then no bar would be drawn,
        // so it falls back to the first page.
        if (current >= count) current = 0;
        invalidate();
    }
}
