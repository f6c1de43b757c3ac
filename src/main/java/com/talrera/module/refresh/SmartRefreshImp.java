/*
 * Adapts a SmartRefreshLayout to VirtualRefreshView. It turns the library's pull callback into a
 * SwipeRefreshLayout.OnRefreshListener call, so the base activity and fragment handle both layouts
 * the same way.
 */
package com.talrera.module.refresh;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshImp implements VirtualRefreshView, OnRefreshListener {

    private SmartRefreshLayout refreshLayout;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    public SmartRefreshImp(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void beginRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        refreshLayout.setEnableRefresh(enableRefresh);
    }

    @Override
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.refreshListener = onRefreshListener;
    }

    /**
     * Forwards without a null check, so setRefreshListener must be called before the user can
     * pull; the base classes call it right after construction.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshListener.onRefresh();
    }
}
