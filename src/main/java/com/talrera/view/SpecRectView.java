/*
 * Draws a thin pill-shaped border with two white rectangles over its top edge and the same bitmap
 * twice as left and right icons. The constructor reads four ratio attributes and sets up the
 * paints. onSizeChanged computes every rectangle from the view size and those ratios. onDraw only
 * paints the precomputed rectangles.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.voicebroadcast.R;

public class SpecRectView extends View {
    private Paint borderPaint;
    private Paint thickBorderPaint;
    private Paint bitmapPaint;
    private Paint fillPaint;
    private RectF borderRect;
    private RectF thickBorderRect;
    private RectF centerRect;
    private RectF rightBarRect;
    private RectF leftIconRect;
    private RectF rightIconRect;
    // 右边竖线位置偏移
    private float rightOffsetRatio;
    // 左边图标偏移量
    private float leftIconOffsetRatio;
    // 右边图标偏移量
    private float rightIconOffsetRatio;
    // 中间宽占比
    private float centerWidthRatio;

    /**
     * Width of the right bar, set to 4.7% of the view width.
     */
    private float tickWidth;
    private float cornerRadius;

    /**
     * The cast requires the drawable resource to be a bitmap.
     */
    private BitmapDrawable iconDrawable;


    public SpecRectView(Context context) {
        this(context, null);
    }

    public SpecRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SpecRectView);
        // The defaults place the bar 10% of the width in from the right, the icons 20% in from
        // each side, and give the centre rectangle half the width.
        rightOffsetRatio = attributes.getFloat(1, 0.10f);
        leftIconOffsetRatio = attributes.getFloat(2, 0.20f);
        rightIconOffsetRatio = attributes.getFloat(3, 0.20f);
        centerWidthRatio = attributes.getFloat(0, 0.5f);
        attributes.recycle();
        // 边框画笔
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ContextCompat.getColor(getContext(), com.ruibin.szqq.R.color.fk));
        borderPaint.setStrokeWidth(ALDisplayMetricsManager.dip2px(context, 1));
        borderPaint.setAntiAlias(true);

        // 粗边框画笔
        thickBorderPaint = new Paint();
        thickBorderPaint.setStyle(Paint.Style.STROKE);
        thickBorderPaint.setColor(ContextCompat.getColor(getContext(), com.ruibin.szqq.R.color.fk));
        thickBorderPaint.setStrokeWidth(ALDisplayMetricsManager.dip2px(context, 2));
        thickBorderPaint.setAntiAlias(true);
        borderRect = new RectF();
        thickBorderRect = new RectF();
        // 右边竖线
        rightBarRect = new RectF();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        // Because the white rectangles are drawn after the border, they hide the parts of the top
        // edge they overlap.
        fillPaint.setColor(Color.WHITE);

        leftIconRect = new RectF();
        rightIconRect = new RectF();

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        iconDrawable = (BitmapDrawable) context.getResources().getDrawable(com.ruibin.szqq.R.drawable.mc);

        centerRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 边框
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
        canvas.drawRect(rightBarRect, fillPaint);
        canvas.drawRect(centerRect, fillPaint);
        // A null source rectangle scales the whole bitmap into the destination square.
        canvas.drawBitmap(iconDrawable.getBitmap(), null, leftIconRect, bitmapPaint);
        canvas.drawBitmap(iconDrawable.getBitmap(), null, rightIconRect, bitmapPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float halfStrokeWidth = (borderPaint.getStrokeWidth() / 2);
        // The border is inset by half its stroke so the line stays inside the view.
        borderRect.set(halfStrokeWidth, halfStrokeWidth, w - halfStrokeWidth, h - halfStrokeWidth);

        float halfStrokeWidth1 = (thickBorderPaint.getStrokeWidth() / 2);
        float topOffset = ALDisplayMetricsManager.dip2px(getContext(), 3f);
        thickBorderRect.set(halfStrokeWidth1, topOffset, w - halfStrokeWidth1, h - halfStrokeWidth1);

        // 圆角幅度
        cornerRadius = h / 2;
        // 竖线宽
        tickWidth = w * 0.047f;
        float rightOffset = w * rightOffsetRatio;
        // For w = 200 with ratio 0.10, the bar is 9.4 wide and spans x 170.6 to 180, from the top
        // down to h / 3.
        rightBarRect.set(w - tickWidth - rightOffset, 0, w - rightOffset, h / 3);
        // Sized from the screen width, not the view width; a 1080 px screen gives 19.44 px square
        // icons.
        float iconWidth = getContext().getResources().getDisplayMetrics().widthPixels * 0.018f;
        leftIconRect.set(0, 0, iconWidth, iconWidth);
        rightIconRect.set(w - iconWidth, 0, w, iconWidth);

        // The left icon moves right by its ratio of the width and the right icon moves left by its
        // ratio; both are centred vertically.
        leftIconRect.offset(w * leftIconOffsetRatio, (h - iconWidth) / 2);
        rightIconRect.offset(-w * rightIconOffsetRatio, (h - iconWidth) / 2);

        centerRect.set(0, 0, w * centerWidthRatio, h / 3);
        // For w = 200 with ratio 0.5, the centre rectangle is 100 wide and shifts right by 50,
        // spanning 50 to 150.
        centerRect.offset((w - centerRect.width()) / 2, 0);
    }
}
