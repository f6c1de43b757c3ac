/*
 * Shows strings as single-line rows that scroll upward one row at a time in an endless loop, with
 * the focused row opaque and its neighbours dimmed and squashed in height. setData runs after the
 * caller returns, sizes each row as the view height divided by the visible count, and fills an
 * inner vertical LinearLayout with two copies of the list. setCurrentItem starts a Handler loop
 * that steps one row, pauses, and jumps back to the top once the first copy has passed.
 * onScrollChanged restyles the rows around currentItem on each scroll.
 */
package com.talrera.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrera.module.app.App;
import com.ruibin.szqq.R;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 类说明：循环无限向上滚动的ScrollView
 */

public class EndlessScrollView extends ScrollView {

    private static final int MSG_SCROLL = 0X2710;
    /**
     * Pause in milliseconds between steps; it is static, so all instances share it and setSpeed
     * overwrites it.
     */
    public static int offsetTime = 3000;

    public EndlessScrollView(Context context) {
        this(context, null);
    }

    public EndlessScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndlessScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    private LinearLayout contentLayout;

    /**
     * 创建承载所有Item的纵向容器
     */
    private void initLayout() {
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParam = new LayoutParams(-1, -1);
        contentLayout.setLayoutParams(layoutParam);
        addView(contentLayout);
    }

    //Item的高度
    private int itemHeight;
    //总共循环的高度
    private int loopHeight;
    //当前滚动到第几个Item了
    private int currentItem = 1;
    //可视的Item的个数
    private int visibleCount;
    //非当前Item的透明度
    private float textAlpha = 0.3f;
    //上下移动的item的Y轴缩放
    private float outTextScaleY = 0.9f;

    /**
     * Each MSG_SCROLL message makes one step and queues the next, so the chain runs until setData
     * removes the pending messages.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SCROLL) {
                final int scrollY = getScrollY();
                int sleepTime = 0;
                //如果scrollY的值达到循环的高度，就返回到顶部
                if (scrollY >= loopHeight - 1) {
                    // The content holds the list twice, so offset loopHeight shows the same rows
                    // as offset 0 and the jump cannot be seen: 5 items of 40px give loopHeight
                    // 200, where the second copy starts. visibleCount / 2 is 1 for three visible
                    // rows, which is the starting value.
                    currentItem = visibleCount / 2;
                    scrollTo(0, 0);
                } else {
                    smoothScrollBy(0, itemHeight);
                    currentItem++;
                    sleepTime = offsetTime;
                }
                // Both branches queue the next message: at once after the reset, and one pause
                // after a smooth step.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendEmptyMessage(MSG_SCROLL);
                    }
                }, sleepTime);
            }
        }
    };

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        // No styling happens until setData has added rows. Indexes outside the children give null,
        // which the checks below cover.
        if (contentLayout.getChildCount() > currentItem) {
            View previous = contentLayout.getChildAt(currentItem - 1);
            View current = contentLayout.getChildAt(currentItem);
            View next = contentLayout.getChildAt(currentItem + 1);
            // With 40px rows and t = 50, offset is 10 and percent 0.25, so with the defaults
            // previous alpha is 1 - 0.7 × 0.25 = 0.825 and current alpha is 0.3 + 0.25 = 0.55.
            final int offset = t % itemHeight;
            float percent = (float) offset / (float) itemHeight;
            // At a row boundary all three rows snap to the resting look.
            if (percent == 0) {
                if (previous != null) {
                    previous.setAlpha(textAlpha);
                    previous.setScaleY(outTextScaleY);
                }
                if (current != null) {
                    current.setAlpha(1);
                    current.setScaleY(1);
                }
                if (next != null) {
                    next.setAlpha(textAlpha);
                    next.setScaleY(outTextScaleY);
                }
            } else {
                if (previous != null) {
                    previous.setAlpha(1 - (1 - textAlpha) * (percent));
                    previous.setScaleY(1 - (1 - outTextScaleY) * (percent));
                }
                if (current != null) {
                    current.setScaleY(outTextScaleY + (1 - outTextScaleY) * (percent));
                    current.setAlpha(textAlpha + percent);
                }
                if (next != null) {
                    next.setAlpha((textAlpha) * (percent));
                    next.setScaleY((outTextScaleY) * (percent));
                }
            }
        }
    }

    public void setSpeed(final int time) {
        try {
            // Swaps ScrollView's private mScroller by reflection so the loop's smoothScrollBy runs
            // at a fixed duration. The pause becomes that duration plus one second, so each step
            // ends before the next begins. A missing field prints the exception and changes
            // nothing.
            Class<?> superclass = ScrollView.class;
            Field mScroller;
            mScroller = superclass.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            SpeedScroller scroller = new SpeedScroller(getContext(), new AccelerateInterpolator());
            scroller.setmDuration(time);
            offsetTime = time + 1000;
            mScroller.set(this, scroller);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both startScroll overloads ignore the caller's duration and use scrollDuration.
     */
    public class SpeedScroller extends OverScroller {

        private int scrollDuration = 1000;

        public SpeedScroller(Context context) {
            super(context);
        }

        public SpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);

        }

        public int getmDuration() {
            return scrollDuration;
        }

        public void setmDuration(int time) {
            scrollDuration = time;
        }
    }

    /**
     * Consumes every touch event without dispatching it, so the list can't be dragged or tapped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //拦截所有Touch事件，让ScrollView不能被拖动
        return true;
    }

    /**
     * 设置数据及可显示的Item的个数
     */
    public void setData(final List<String> items, final int count) {
        // Deferred with post so it runs after the caller returns, by which time the measured
        // height is normally set.
        post(new Runnable() {
            @Override
            public void run() {
                contentLayout.removeAllViews();
                // Removing the pending steps stops the loop; setCurrentItem must start it again.
                scrollHandler.removeCallbacksAndMessages(null);
                int wight = getMeasuredHeight();

                visibleCount = count;
                // Integer division: 120px and 3 rows give 40px rows, and any remainder stays
                // empty.
                itemHeight = wight / count;
                //总共循环的高度
                loopHeight = items.size() * itemHeight;
                // Appends the list to itself, which changes the caller's list. loopHeight was
                // taken before this, so it covers one copy.
                items.addAll(items);
                final LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, itemHeight);

                for (int i = 0; i < items.size(); i++) {
                    TextView textView = new TextView(getContext());
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setLines(1);
                    textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.ap));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.dip2px(12));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setText(items.get(i));

                    contentLayout.addView(textView, p);
                }
                // Applies the resting styles at scroll 0 before any step.
                onScrollChanged(0, 0, 0, 0);
            }
        });
    }

    public void setOutTextScaleYValue(float outTextScaleYValue) {
        this.outTextScaleY = outTextScaleYValue;
    }

    public void setAlphaValue(float alphaValue) {
        this.textAlpha = alphaValue;
    }

    /**
     * 开始滚动
     */
    public void setCurrentItem() {
        // Starts the loop with an immediate step.
        scrollHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollHandler.sendEmptyMessage(MSG_SCROLL);
            }
        }, 0);
    }
}
