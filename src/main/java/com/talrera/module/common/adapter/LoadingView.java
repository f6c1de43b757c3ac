/*
 * Drives a list footer made of three child views, found in the container by id: a progress view, a
 * failure view that retries when clicked, and an end hint. A load is requested through the
 * listener when the container attaches to a window, when the host calls onLoadMore, or when the
 * failure view is clicked. A request goes out only if a listener is set, none is in flight and no
 * end hint was reported. The host reports the outcome with onLoadFinish, which clears the
 * in-flight flag and switches the visible child. setContent must run before any other method that
 * touches the child views.
 */
package com.talrera.module.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ruibin.szqq.R;

public class LoadingView implements View.OnClickListener {

    private View contentView;

    private View loadingView;  // 正在加载中
    private View loadFailedView;  // 加载失败
    private View endHintView;

    /**
     * When false, onLoadMore only hides the footer views and sends no request.
     */
    private boolean autoLoadMore = true; // 自动加载更多
    /**
     * When set, a click on the failure view turns automatic loading back on before retrying.
     */
    private boolean justLoadOnce; // 只加载一次

    private OnLoadMoreListener loadMoreListener;

    /**
     * True from a request until onLoadFinish, and blocks further requests in the meantime.
     */
    private boolean loading = false;
    /**
     * Set only by onLoadFinish. While it is true, requests are skipped.
     */
    private boolean endHintShown = false;

    /**
     * Leaves all views null, so getView returns null until setContent is called. The adapter uses
     * that null to tell that the footer has not been inflated yet.
     */
    public LoadingView() {

    }

    public LoadingView(ViewGroup contentView, OnLoadMoreListener mListener) {
        this.setContent(contentView, mListener);
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Never asks for the end hint. A failure here shows the failure view, a success changes no
     * view, and both clear endHintShown.
     */
    public void onLoadFinish(boolean success) {
        onLoadFinish(success, false);
    }

    /**
     * A success without the end hint changes no view, so the progress view stays as it was.
     */
    public void onLoadFinish(boolean success, boolean showEndHint) {
        this.loading = false;
        if (!success) {
            setLoadingVisible(false);
            endHintView.setVisibility(View.GONE);
            loadFailedView.setVisibility(View.VISIBLE);
        } else if (showEndHint) {
            loadFailedView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            endHintView.setVisibility(View.VISIBLE);
        }
        // Recorded for every outcome, so a failure or a plain success lifts an earlier end-hint
        // block.
        this.endHintShown = showEndHint;
    }

    @Override
    public void onClick(View v) {
        // The id compared is the one used to find loadFailedView. Only a click on the failure view
        // re-enables loading, and only in justLoadOnce mode.
        if (v.getId() == R.id.cy && this.justLoadOnce) {
            autoLoadMore = true;
        }
        onLoadMore();
    }

    /**
     * Without autoLoadMore, the footer ends up with no visible child.
     */
    public void onLoadMore() {
        loadFailedView.setVisibility(View.GONE);
        endHintView.setVisibility(View.GONE);
        if (autoLoadMore) {
            setLoadingVisible(true);
            requestLoadMore();
        } else {
            setLoadingVisible(false);
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore, boolean justLoadOnce) {
        this.autoLoadMore = autoLoadMore;
        this.justLoadOnce = justLoadOnce;
    }

    public void setContent(ViewGroup contentView, OnLoadMoreListener mListener) {

        this.contentView = contentView;
        this.loadingView = contentView.findViewById(R.id.cx);
        this.loadFailedView = contentView.findViewById(R.id.cy);
        this.endHintView = contentView.findViewById(R.id.js);
        loadFailedView.setOnClickListener(this);
        setOnLoadMoreListener(mListener);

        // Attaching the container hides the failure view and requests a load without touching the
        // progress view. Detaching stops any animation on the progress view.
        contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoLoadMore) {
                    loadFailedView.setVisibility(View.GONE);
                    requestLoadMore();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                loadingView.clearAnimation();
            }
        });
    }

    /**
     * Only changes visibility. endHintShown is set solely by onLoadFinish, so this call does not
     * block requests.
     */
    public void showEndHint() {
        loadFailedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        endHintView.setVisibility(View.VISIBLE);
    }

    private void requestLoadMore() {
        if (loadMoreListener != null && !loading && !endHintShown) {
            // The flag is set before the callback, so a listener that finishes synchronously inside
            // onLoadMoreRequested clears it again.
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    public View getView() {
        return contentView;
    }

    public OnLoadMoreListener getmListener() {
        return loadMoreListener;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mListener) {
        this.loadMoreListener = mListener;
    }
}
