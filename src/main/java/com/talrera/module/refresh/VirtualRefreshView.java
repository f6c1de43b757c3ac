/*
 * Common interface over the two pull-to-refresh layouts, so the base screens start, stop, enable
 * and listen the same way.
 */
package com.talrera.module.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface VirtualRefreshView {
    void beginRefresh();
    void endRefresh();
    void setEnableRefresh(boolean enableRefresh);
    void setRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener);
}
