/*
 * Supplies the footer layout and the ids of its loading, failed and finished child views to the
 * adapter library's load-more footer.
 */
package com.talrera.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ruibin.szqq.R;

public final class CommonLoadmoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.i0;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.sj;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.cy;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.cx;
    }
}
