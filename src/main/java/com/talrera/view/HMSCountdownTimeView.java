/*
 * Shows an hours:minutes:seconds countdown as three two-digit text views separated by colons,
 * styled from layout attributes. start() replaces any running CountDownTimer with one that ticks
 * every second, rewriting the three fields and passing the remaining whole seconds to the optional
 * listener. When time runs out, the view hides itself and the listener's onFinish runs. stop() and
 * detaching from the window cancel the timer.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ruibin.szqq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义倒计时控件
 */
public class HMSCountdownTimeView extends LinearLayout {

    /** 计时控件，格式：00:00:00 */
    private static final int FIELD_COUNT = 3;

    /**
     * Holds only the three digit views in hours, minutes, seconds order, which onTick indexes as
     * 0, 1 and 2.
     */
    private List<TextView> timeViews = new ArrayList<>();

    private CountDownTimer timer;

    private Drawable digitBackground;

    private float textSize;

    private int separatorColor;

    private int digitColor;

    public HMSCountdownTimeView(Context context) {
        this(context, null);
    }

    public HMSCountdownTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HMSCountdownTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable indices are read directly: 0 separator color, 1 digit background, 2 digit
        // color, 3 text size. Missing color and size attributes fall back to resource values.
        TypedArray tp = context.getTheme().obtainStyledAttributes(attrs, com.talrera.voicebroadcast.R.styleable.HMSCountdownTimeView, defStyleAttr, 0);
        if (tp != null) {
            digitBackground = tp.getDrawable(1);
            textSize = tp.getDimension(3, getResources().getDimension(R.dimen.qi));
            separatorColor = tp.getColor(0, getResources().getColor(R.color.u0));
            digitColor = tp.getColor(2, getResources().getColor(R.color.u0));
            tp.recycle();
        }
        buildViews();
    }

    /**
     * 创建计时控件
     */
    private void buildViews() {
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FIELD_COUNT; i++) {
            TextView textView = new TextView(getContext());
            int padding = (int) getResources().getDimension(R.dimen.sq);
            textView.setPadding(padding, 0, padding, 0);
            textView.setText("00");
            textView.setGravity(Gravity.CENTER);
            // The same Drawable object, possibly null, becomes the background of all three digit
            // views.
            textView.setBackground(digitBackground);
            textView.setTextColor(digitColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            timeViews.add(textView);
            // A separator is made on each pass but added only after the first two digits, giving
            // five children: digit, colon, digit, colon, digit.
            TextView separator = new TextView(getContext());
            int separatorPadding = (int) getResources().getDimension(R.dimen.sq);
            separator.setPadding(separatorPadding, 0, separatorPadding, 0);
            separator.setText(":");
            separator.setGravity(Gravity.CENTER);
            separator.setTextColor(separatorColor);
            separator.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            addView(textView);
            if (i < FIELD_COUNT - 1) {
                addView(separator);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops ticks from updating a view that has left the window.
        stop();
    }

    /**
     * 开始倒计时
     *
     * @param countdownSeconds 倒计时的秒数
     */
    public void start(long countdownSeconds) {
        // Cancelling first keeps only one timer running when start is called again.
        stop();
        timer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3725400 ms left gives 3725 s, so 1 hour, (3725 % 3600) / 60 = 2 minutes
                // and 125 % 60 = 5 seconds, shown as 01:02:05. %02d pads but does not cap, so 100
                // hours shows as 100.
                long totalSecondsUntilFinished = millisUntilFinished / 1000;
                long hoursUntilFinished = totalSecondsUntilFinished / 3600;
                long minutesUntilFinished = (totalSecondsUntilFinished % 3600) / 60;
                long secondsUntilFinished = (totalSecondsUntilFinished % 3600) % 60;
                // secondsUntilFinished is already below 60, so this extra modulo leaves it
                // unchanged.
                long leftSeconds = secondsUntilFinished % 60;
                // 设置各个字段的显示文本
                timeViews.get(0).setText(String.format("%02d", hoursUntilFinished));
                timeViews.get(1).setText(String.format("%02d", minutesUntilFinished));
                timeViews.get(2).setText(String.format("%02d", leftSeconds));
                if (onCountDownTimerListenner != null) {
                    onCountDownTimerListenner.onTick(totalSecondsUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // 倒计时结束时自动隐藏
                setVisibility(GONE);
                // start() does not touch visibility, so a finished view stays GONE until the
                // caller shows it again.
                if (onCountDownTimerListenner != null) {
                    onCountDownTimerListenner.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * 停止
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setOnCountDownTimerListenner(OnCountDownTimerListenner onCountDownTimerListenner) {
        this.onCountDownTimerListenner = onCountDownTimerListenner;
    }

    public OnCountDownTimerListenner onCountDownTimerListenner;

    public interface OnCountDownTimerListenner {
        void onTick(long leftSeconds);

        void onFinish();
    }
}
