/*
 * Draws a countdown as a pie wedge that shrinks toward twelve o'clock, with the remaining seconds
 * as centred text and an outline circle. Callers set max and leftSecs, then call start(), which
 * runs a linear ValueAnimator from leftSecs down to 0 over leftSecs seconds. Each tick stores the
 * float in progress and, when its integer part changes, rebuilds the text layout and requests a
 * redraw. A run that ends on its own notifies the TimeFinishListener, while cancel(), detaching or
 * a fresh start() stops it without notifying.
 */
package com.talrera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.talrera.module.app.App;
import com.talrera.voicebroadcast.R;

public class CircleClock extends View {

    private int max;
    /**
     * 剩余秒数
     */
    private int leftSecs;

    /**
     * 背景
     */
    private Paint bgPaint = new Paint();

    /**
     * 描边画笔
     */
    private Paint strokePaint = new Paint();

    /**
     * Current animated value, from leftSecs down to 0; it sets the wedge angle and whether text
     * and outline are drawn.
     */
    private float progress;

    /**
     * Integer part of progress last used for the text, so the layout is rebuilt once per second
     * rather than every frame.
     */
    private int displayedSecs = 0;

    private RectF arcBounds = new RectF();

    /**
     * True from start() until the animator ends or is cancelled; read through isCounting().
     */
    private boolean counting = false;

    private DynamicLayout mainLayout;
    /**
     * Built only when the stroked style creates fillTextPaint, and drawn over mainLayout so the
     * filled text sits on top of the outline.
     */
    private DynamicLayout overlayLayout;

    private TextPaint textPaint;

    private AbsoluteSizeSpan sizeSpan;

    private TimeFinishListener timeFinishListener;

    private ValueAnimator animator;

    public CircleClock(Context context) {
        this(context, null, 0);
    }

    public CircleClock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextPaint fillTextPaint;

    public CircleClock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);

        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(3);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Attributes are read by position in the CircleClock styleable array, so these indices
        // must follow its attribute order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleClock);

        float textSize = ta.getDimension(0, 13);
        strokePaint.setColor(ta.getColor(3, Color.TRANSPARENT));

        bgPaint.setColor(ta.getColor(2, 0x99000000));

        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setColor(ta.getColor(1, 0xffffe400));

        boolean isGilroyFont = ta.getBoolean(6, false);
        boolean hasStroked = ta.getBoolean(5, false);

        if (isGilroyFont) {
            AssetManager assets = App.mContext.getAssets();
            Typeface gilroy = Typeface.createFromAsset(assets, "fonts/gilroy-bold-4.otf");
            textPaint.setTypeface(gilroy);
        }

        // Stroked style: textPaint becomes a black outline, and fillTextPaint draws the configured
        // colour on top of it.
        if (hasStroked) {
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(context.getResources().getDimension(com.ruibin.szqq.R.dimen.sq));
            textPaint.setColor(Color.BLACK);

            fillTextPaint = new TextPaint();
            fillTextPaint.setAntiAlias(true);
            fillTextPaint.setStyle(Paint.Style.FILL);
            fillTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            fillTextPaint.setTextSize(textSize);
            fillTextPaint.setColor(ta.getColor(1, 0xffffe400));
        }

        sizeSpan = new AbsoluteSizeSpan(ta.getDimensionPixelSize(4, 10));

        ta.recycle();


    }

    public int getMax() {
        return max;
    }

    private void updateMainLayout() {
        // The layout wraps to the view's width, so before layout this returns and onDraw retries
        // while mainLayout is still null.
        if (getWidth() == 0) return;

        // Shows the seconds rounded up and capped at max: with progress 4.3, displayedSecs is 4
        // and the text reads 5s.
        String s = Math.min(displayedSecs + 1, max) + "s";
        SpannableString span = new SpannableString(s);

        mainLayout = new DynamicLayout(span, textPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
        if (fillTextPaint != null) {
            updateOverlayLayout();
        }
    }

    private void updateOverlayLayout() {
        String s = Math.min(displayedSecs + 1, max) + "s";
        SpannableString span = new SpannableString(s);

        overlayLayout = new DynamicLayout(span, fillTextPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    }

    /**
     * Set by the cancel callback so the end callback, which still runs after a cancel, skips the
     * finish notification and then resets it.
     */
    private boolean cancelled = false;

    public void cancel() {  
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the animator here keeps the finish listener from firing after the view has left
        // the window.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fixed sample values so the layout editor preview shows a partly drained clock.
        if (isInEditMode()) {
            max = 50;
            leftSecs = 20;
            progress = 20;
            displayedSecs = 10;
        }
        if (max <= 0) return;

        // With max 60 and progress 15 the angle is 90, so the wedge starts at 180 degrees (nine
        // o'clock) and sweeps clockwise to 270 (twelve o'clock). As progress falls, the wedge
        // narrows toward the top.
        float angle = progress * 360f / max;

        RectF rectF = new RectF(arcBounds);

        // The inset makes the wedge's radius equal the outline circle's radius, min(centreX,
        // centreY) minus the stroke width.
        rectF.left += strokePaint.getStrokeWidth();
        rectF.top += strokePaint.getStrokeWidth();
        rectF.right -= strokePaint.getStrokeWidth();
        rectF.bottom -= strokePaint.getStrokeWidth();

        canvas.drawArc(rectF, 270 - angle, angle, true, bgPaint);

        if (mainLayout == null) {
            updateMainLayout();
        }

        // Text and outline appear only while time remains; a cancel, or a start() with no seconds,
        // leaves progress at 0.
        if (progress != 0f) {
            int save = canvas.save();
            // Centres the text vertically; horizontal centring comes from ALIGN_CENTER across the
            // full view width.
            canvas.translate(0, (getHeight() - mainLayout.getHeight()) / 2);
            mainLayout.draw(canvas);
            if (overlayLayout != null) overlayLayout.draw(canvas);
            canvas.restoreToCount(save);

            canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(),
                Math.min(arcBounds.centerX(), arcBounds.centerY()) - strokePaint.getStrokeWidth(),
                strokePaint
            );
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits a centred square of side min(w, h); for example, a 200x120 view gets bounds (40, 0,
        // 160, 120).
        int size = Math.abs(w - h);
        if (w >= h) {
            arcBounds.set(size / 2, 0, w - size / 2, h);
        } else {
            arcBounds.set(0, size / 2, w, h - size / 2);
        }
    }

    public void start() {
        // Cancelling a running animator fires its cancel and end callbacks, so the old run ends
        // without notifying the listener.
        if (animator != null) animator.cancel();

        // No time left: clears the wedge and returns without starting an animator or notifying the
        // listener.
        if (leftSecs <= 0) {
            progress = 0;
            postInvalidate();
            return;
        }

        progress = leftSecs;

        animator = ValueAnimator.ofFloat(leftSecs, 0);
        animator.setInterpolator(new LinearInterpolator());
        // Multiplying by a long keeps the millisecond duration from overflowing int.
        animator.setDuration(leftSecs * 1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                int tmp = (int) progress;
                if (tmp != displayedSecs) {
                    displayedSecs = tmp;
                    updateMainLayout();
                    postInvalidate();
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
                progress = 0;
                counting = false;
                postInvalidate();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                counting = false;
                postInvalidate();
                if (cancelled) {
                    cancelled = false;
                } else {
                    if (timeFinishListener != null) timeFinishListener.timeFinished();
                }
            }
        });

        // Reset so the first tick, at leftSecs, which is at least 1 here, differs from it and
        // rebuilds the text.
        displayedSecs = 0;

        animator.start();

        counting = true;
    }

    public boolean isCounting() {
        return counting;
    }


    public void setLeftSecs(int leftSecs) {
        this.leftSecs = leftSecs;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setTimeFinishListener(TimeFinishListener l) {
        timeFinishListener = l;
    }

    /**
     * 时间到触发
     */
    public interface TimeFinishListener {
        void timeFinished();
    }

}
