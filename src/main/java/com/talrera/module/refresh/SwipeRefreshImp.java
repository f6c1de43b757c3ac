/*
 * Adapts a SwipeRefreshLayout to VirtualRefreshView by passing each call straight to the layout.
 */
package com.talrera.module.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshImp implements VirtualRefreshView {

    private SwipeRefreshLayout refreshLayout;

    public SwipeRefreshImp(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }


    /**
     * setRefreshing(true) only shows the spinner, because SwipeRefreshLayout does not call its
     * listener for it. That is why the base classes call onRefresh themselves.
     */
    @Override
    public void beginRefresh() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void endRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        refreshLayout.setEnabled(enableRefresh);
    }

    @Override
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }
}
