/*
 * Measuring and drawing both build a fresh TextPaint from the line's paint with this span's size
 * and colour, so the reported width matches the drawn glyphs.
 */
package com.talrera.view.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/** Draws its text in its own size and colour, centred on the line's vertical middle. */
public class CustomVerticalCenterSpan extends ReplacementSpan {

    private final int textSize;
    private final int color;

    /** colorHex: e.g. "#FF4400". */
    public CustomVerticalCenterSpan(int textSizePx, String colorHex) {
        this.textSize = textSizePx;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour fails at construction.
        this.color = Color.parseColor(colorHex);
    }

    private TextPaint paintOf(Paint paint) {
        TextPaint p = new TextPaint(paint);
        p.setTextSize(textSize);
        p.setColor(color);
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line's height still comes from the surrounding text.
        return (int) paintOf(paint).measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint p = paintOf(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Centres glyphs between top and bottom: with top 0, bottom 60, ascent -30 and descent 10,
        // the baseline is 30 + 10 = 40 and the glyphs span 10 to 50.
        float baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f;
        canvas.drawText(text, start, end, x, baseline, p);
    }
}
