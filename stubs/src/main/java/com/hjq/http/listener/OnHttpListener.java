// Replacement for EasyHttp (com.hjq.http, not served here): the callbacks of one request.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {
    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);

    /** cache: the result came from the cache. */
    default void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    default void onHttpStart(Call call) {
    }

    default void onHttpEnd(Call call) {
    }
}
