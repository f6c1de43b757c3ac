/*
 * Fragment counterpart of the refresh activity. The refresh layout is found and wrapped in
 * onViewCreated, and the first load starts from onActivityCreated, once refreshView exists.
 * refreshFinished belongs to the fragment instance, so once a stop or markRefreshFinished sets it,
 * a recreated view does not start another automatic load. onDestroyView cancels the pending
 * indicator post, and subclasses share the handler and refreshRunnable.
 */
package com.talrera.module.refresh;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrera.module.base.CompatFragment;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.ruibin.szqq.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshFragment extends CompatFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    protected boolean viewCreated;
    protected boolean refreshFinished;
    private View.OnClickListener refreshClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            refresh();
            onRefresh();
            emptyView.setVisibility(View.GONE);
        }
    };

    protected VirtualRefreshView refreshView;
    protected Handler handler = new Handler();

    protected Activity activity;
    private View emptyView;

    /**
     * @param contentView fragment view
     */
    private void initRefreshView(View contentView) {

        // A null view leaves refreshView null. In that state refresh, finishRefresh and
        // setRefreshEnabled would throw; only stopRefresh checks for null.
        if (contentView == null) {
            return;
        }

        View rl = contentView.findViewById(R.id.a3v);
        if (rl == null) {
            throw new RuntimeException("content must have a RefreshLayout with id of R.id.swipe");
        }

        if (rl instanceof SwipeRefreshLayout) {
            refreshView = new SwipeRefreshImp((SwipeRefreshLayout) rl);
        } else if (rl instanceof SmartRefreshLayout) {
            refreshView = new SmartRefreshImp((SmartRefreshLayout) rl);
        } else {
            throw new RuntimeException("content must have a RefreshLayout with id of R.id.swipe");
        }
        refreshView.setRefreshListener(this);
    }

    protected Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    protected void stopRefresh() {

        if (refreshView != null) {
            handler.removeCallbacks(refreshRunnable);
            refreshView.endRefresh();
        }
        refreshFinished = true;
    }

    /**
     * The post is queued before onRefresh runs, so a request that finishes synchronously and calls
     * stopRefresh removes it, and the indicator never shows.
     */
    protected void startRefresh() {
        if (!refreshFinished) {
            handler.postDelayed(refreshRunnable, 200);
            onRefresh();
        }
    }

    protected void hideEmptyView() {
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startRefresh();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        handler.removeCallbacks(refreshRunnable);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        initRefreshView(view);
    }

    protected abstract void request();

    protected void refresh() {
        refreshView.beginRefresh();
    }

    /**
     * Only sets the flag, which blocks later automatic starts; the indicator and any pending post
     * are left alone.
     */
    protected void markRefreshFinished() {
        refreshFinished = true;
    }

    /**
     * Unlike stopRefresh, leaves refreshFinished and any pending indicator post untouched.
     */
    protected void finishRefresh() {
        refreshView.endRefresh();
    }

    protected void onPrepareRefresh() {
    }

    protected int getLayoutId() {
        return 0;
    }


    protected View getEmptyView() {
        return emptyView;
    }

    protected void setRefreshEnabled(boolean enabled) {
        refreshView.setEnableRefresh(enabled);
    }
}
