/*
 * Callback a list adapter calls when it wants its next page loaded.
 */
package com.talrera.module.common.adapter;

public interface OnLoadMoreListener {
    void onLoadMoreRequested();
}
