// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served here): describes a load-more footer layout and the
// ids of its loading, failed and ended parts.
package com.chad.library.adapter.base.loadmore;

/**
 * Lacks the library's convert(), which shows the loading, failed or ended part by status.
 */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
