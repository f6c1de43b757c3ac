/*
 * Base activity for pull-to-refresh screens that hides whether the layout uses SwipeRefreshLayout
 * or SmartRefreshLayout behind a VirtualRefreshView. When the content view is set,
 * onContentChanged finds the refresh layout, wraps it, and registers the activity as its listener,
 * so subclasses receive pulls through onRefresh. startRefresh and stopRefresh share one handler
 * and a delayed runnable that shows the indicator. refreshView must exist before any method that
 * uses it is called.
 */
package com.talrera.module.refresh;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.ruibin.szqq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private boolean refreshFinished = false;

    protected VirtualRefreshView refreshView;
    private final Handler handler = new Handler();
    private View emptyView;
    private View loadingView;

    private long startTime;

    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            autoRefresh();
        }
    };

    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            autoRefresh();
            onRefresh();
            emptyView.setVisibility(View.GONE);
        }
    };

    /**
     * Depth-first search for the group that directly contains a child with emptyView's id. It
     * returns null when no such child exists, and it needs emptyView to be non-null.
     */
    private ViewGroup findRefreshParent(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == emptyView.getId()) {
                return parent;
            }

            if (child instanceof ViewGroup) {
                ViewGroup ret = findRefreshParent((ViewGroup) child);
                if (ret != null) {
                    return ret;
                }
            }
        }
        return null;
    }

    protected void stopRefresh() {
        handler.removeCallbacks(refreshRunnable);
        refreshView.endRefresh();
        refreshFinished = true;
    }

    /**
     * Starts the load at once but shows the indicator only after 200 ms. A stopRefresh within that
     * window removes the post, so the spinner never appears.
     */
    protected void startRefresh() {
        onRefresh();
        handler.postDelayed(refreshRunnable, 200);
    }

    /**
     * Runs whenever content is installed. The layout must contain R.id.a3v, and that view must be
     * one of the two supported refresh layouts, or this throws.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View rl = findViewById(R.id.a3v);
        if(rl == null) {
            throw new RuntimeException("content must have a RefreshLayout with id of R.id.swipe");
        }

        if(rl instanceof SwipeRefreshLayout) {
            refreshView = new SwipeRefreshImp((SwipeRefreshLayout) rl);
        } else if(rl instanceof SmartRefreshLayout) {
            refreshView = new SmartRefreshImp((SmartRefreshLayout) rl);
        } else {
            throw new RuntimeException("content must have a RefreshLayout with id of R.id.swipe");
        }
        refreshView.setRefreshListener(this);
        // Elapsed realtime is a monotonic clock, so the stored start time is unaffected by changes
        // to the wall clock.
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps it from reaching the refresh layout after the
        // activity is destroyed.
        handler.removeCallbacks(refreshRunnable);
        emptyView = null;
        loadingView = null;
        super.onDestroy();
    }

    protected void showLoadingView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // The visibility check stops repeated calls from restarting the fade, and an already
        // visible view is left as it is. The fade runs from alpha 0 to 1 over 600 ms.
        if (loadingView != null && loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setAlpha(0);
            loadingView.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(loadingView, "alpha", 0.f, 1.f);
            animator.setDuration(600);
            animator.start();
        }
    }

    protected View getLoadingView() {
        return loadingView;
    }

    protected View getEmptyView() {
        return emptyView;
    }

    protected abstract void loadData();

    protected void setRefreshEnabled(boolean enabled) {
        refreshView.setEnableRefresh(enabled);
    }

    protected void autoRefresh() {
        refreshView.beginRefresh();
    }
}
