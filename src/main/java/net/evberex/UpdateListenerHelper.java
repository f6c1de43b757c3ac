/*
 * Static relays for OnUpdateListener events: start, success, failure and end are forwarded
 * unchanged to the listener, while progress, cancel and retry are dropped here.
 */
package net.evberex;

import com.hjq.http.listener.OnUpdateListener;

import okhttp3.Call;

/**
 *    desc   : 更新版本回调监听辅助类
 */
public final class UpdateListenerHelper<T> {

    public static void notifyUpdateStart(OnUpdateListener t, Call call) {
        t.onUpdateStart(call);
    }

    public static void notifyUpdateSuccess(OnUpdateListener t, Object result) {
        t.onUpdateSuccess(result);
    }

    /**
     * The byte counts are discarded, so a listener never receives progress through this helper.
     */
    public static void notifyUpdateProgress(OnUpdateListener t, long soFarBytes, long totalBytes) {
        // 默认不做处理
    }

    public static void notifyUpdateFail(OnUpdateListener t, Throwable throwable) {
        t.onUpdateFail(throwable);
    }

    public static void notifyUpdateEnd(OnUpdateListener t, Call call) {
        t.onUpdateEnd(call);
    }

    public static void notifyUpdateCancel(OnUpdateListener t, Call call) {
        // 默认不做处理
    }

    public static void notifyUpdateRetry(OnUpdateListener t, Call call) {
        // 默认不做处理
    }
}
