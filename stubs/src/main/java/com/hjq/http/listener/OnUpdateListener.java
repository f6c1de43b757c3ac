// Replacement for EasyHttp (com.hjq.http, not served here): the callbacks of one upload.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnUpdateListener<T> {
    void onUpdateStart(Call call);

    void onUpdateSuccess(T result);

    void onUpdateFail(Throwable throwable);

    void onUpdateEnd(Call call);
}
