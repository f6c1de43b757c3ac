/*
 * Autoplay runs on one self-rescheduling Runnable: start() posts it, and each run advances one
 * item when there are at least two and a LinearLayoutManager, then posts itself again. Touches
 * cancel it and re-post it, and detaching from the window cancels it.
 */
package com.talrera.view.autoplayRv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Banner list that snaps item by item and, after start(), moves on by itself every 3 s (back to
 * the first after the last). A touch holds it until the finger lifts.
 */
public class AutoPlayRecyclerView extends RecyclerView {

    private static final long INTERVAL = 3000;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && adapter.getItemCount() > 1 && getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
                // Either query can return -1 when no item qualifies, so the larger is taken; with
                // item 2 partly shown and item 3 fully shown, current is 3 and the target is 4.
                int current = Math.max(lm.findFirstCompletelyVisibleItemPosition(), lm.findFirstVisibleItemPosition());
                int target = current + 1 >= adapter.getItemCount() ? 0 : current + 1;
                if (target == 0) scrollToPosition(0);
                else smoothScrollToPosition(target);
            }
            // Reposted even when nothing scrolled, so the loop keeps waiting while the list has
            // fewer than two items.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void start() {
        // Cancels a pending run first, so repeated start() calls leave one timer rather than
        // several.
        removeCallbacks(next);
        playing = true;
        postDelayed(next, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (playing) {
            int action = ev.getActionMasked();
            // Every event cancels the timer and only a finger lift or a cancel re-arms it, giving
            // a full interval after release.
            removeCallbacks(next);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) postDelayed(next, INTERVAL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
