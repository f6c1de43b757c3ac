/*
 * setAdapter starts on page 1, the first real item. When a scroll settles on the copy at index 0
 * or count-1, the idle listener jumps without animation to the matching real page, so no end is
 * ever seen. Autoplay is a Runnable on a main-thread Handler that turns one page and reposts
 * itself each interval. play, stop, touches and attach or detach add or remove that callback, and
 * playing records whether it should run.
 */
package com.talrera.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * Endless banner pager over the loop layout of LoopHelper: reaching a copy page at either end
 * jumps to its real page. play() turns pages by itself; a bound MagicIndicator follows the real
 * position.
 */
public class LoopViewPager extends ViewPager {

    /** Adapter of a LoopViewPager; the defaults use LoopHelper's loop layout. */
    public interface LoopAdapter<T> {
        /**
         * The defaults cast this to PagerAdapter, so a LoopAdapter that is not also a PagerAdapter
         * makes them throw ClassCastException.
         */
        default int getShowingPos(int position) {
            return LoopHelper.getShowingPos((PagerAdapter) this, position);
        }

        default int getShowingCount() {
            return LoopHelper.getShowingCount((PagerAdapter) this);
        }

        default void fillData(List dest, List src) {
            LoopHelper.fillData((PagerAdapter) this, dest, src);
        }
    }

    private static final long DEFAULT_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MagicIndicator indicator;
    private long interval = DEFAULT_INTERVAL;
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            // Reposts even when there is nothing to turn, so autoplay resumes once the adapter
            // gains pages.
            handler.postDelayed(this, interval);
        }
    };

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(showingPos(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                PagerAdapter adapter = getAdapter();
                if (state == SCROLL_STATE_IDLE && adapter != null && adapter.getCount() > 1) {
                    int current = getCurrentItem();
                    // With 3 items (5 pages), settling on page 0, the copy of the last item, jumps
                    // to page 3; settling on page 4 jumps to page 1.
                    if (current == 0) setCurrentItem(adapter.getCount() - 2, false);
                    else if (current == adapter.getCount() - 1) setCurrentItem(1, false);
                }
                if (indicator != null) indicator.onPageScrollStateChanged(state);
            }
        });
    }

    private int showingPos(int position) {
        PagerAdapter adapter = getAdapter();
        // A plain PagerAdapter has no loop layout, so its positions pass through unchanged.
        return adapter instanceof LoopAdapter ? ((LoopAdapter<?>) adapter).getShowingPos(position) : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 1) setCurrentItem(1, false);
    }

    public void play() {
        play(DEFAULT_INTERVAL);
    }

    public void play(long interval) {
        this.interval = interval;
        // stop first removes a pending turn, so calling play twice never leaves two callbacks
        // chained.
        stop();
        playing = true;
        handler.postDelayed(turn, interval);
    }

    public void stop() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    /** A finger on the pager holds the autoplay until it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (playing) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) handler.removeCallbacks(turn);
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turn);
                handler.postDelayed(turn, interval);
            }
        }
        // The touch is always passed on; only the timer changes.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            // Re-arms autoplay on reattach, because onDetachedFromWindow removed the callback but
            // left playing set.
            handler.removeCallbacks(turn);
            handler.postDelayed(turn, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public void bindIndicator(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public MagicIndicator getIndicator() {
        return indicator;
    }

    /** Rebuilds the indicator's markers and selects the current real page. */
    public void notifyIndicator() {
        if (indicator == null || indicator.getNavigator() == null) return;
        indicator.getNavigator().notifyDataSetChanged();
        indicator.onPageSelected(showingPos(getCurrentItem()));
    }
}
