/*
 * Paints a filled block whose bottom edge bulges downward like an arch. A rectangle covers
 * everything above the arch band, and an oval that overhangs both sides fills the band with its
 * lower curve.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ruibin.szqq.R;

public class ArchView extends View {
    private Paint paint = new Paint();
    private RectF bounds = new RectF();
    private int archHeight;
    private int archInset;

    public ArchView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight() - archHeight, paint);
        canvas.drawOval(bounds, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval's box is twice archHeight tall, so its centre sits on the rectangle's bottom
        // edge and its lower half forms the arch. For example, density 2 gives 30 px for both
        // sizes, and a 400x200 view gets a rect down to y=170 and an oval box (-30, 140, 430,
        // 200).
        bounds.set(-archInset, h - archHeight * 2, w + archInset, h);
    }

    public ArchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(
            getResources().getColor(com.ruibin.szqq.R.color.fk)
        );
        paint.setAntiAlias(true);

        // 15 dp in pixels, truncated; the next line uses the same value for the sideways overhang.
        archHeight = (int) (15 * getResources().getDisplayMetrics().density);
        archInset = (int) (15 * getResources().getDisplayMetrics().density);
    }

    public ArchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
