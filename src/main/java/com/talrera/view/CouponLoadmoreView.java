/*
 * Same load-more footer contract as the common variant, with its own footer layout but the same
 * three state view ids.
 */
package com.talrera.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ruibin.szqq.R;

public class CouponLoadmoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.i1;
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
