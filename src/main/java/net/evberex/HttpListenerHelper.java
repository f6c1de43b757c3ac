/*
 * Static relays for OnHttpListener callbacks: start and end do nothing, and a success result goes
 * straight to the listener's onHttpSuccess.
 */
package net.evberex;

import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

/**
 *    desc   : 请求回调监听辅助类
 */
public final class HttpListenerHelper<T> {

    public static void onHttpStart(OnHttpListener t, Call call) {
        // 默认不做处理
    }

    public static void onHttpEnd(OnHttpListener t, Call call) {
        // 默认不做处理
    }

    /**
     * The downloadComplete flag is ignored, so success is reported the same way either way.
     */
    public static void notifyHttpSuccess(OnHttpListener t, Object result, boolean downloadComplete) {
        t.onHttpSuccess(result);
    }
}
