/*
 * Base listener for HTTP callbacks that subclasses override selectively. The untyped success
 * result reaches a String hook, and failures do nothing by default. The flagged-success, start and
 * end events are passed with this listener to a helper.
 */
package com.talrera.compose.net;

import com.hjq.http.listener.OnHttpListener;

import net.evberex.HttpListenerHelper;

import okhttp3.Call;

import org.jetbrains.annotations.Nullable;

/**
 * 父类
 */

public class HttpAdapter implements OnHttpListener {

    @Override
    public void onHttpSuccess(Object o) {
        // The result must be a String or null, otherwise the cast throws ClassCastException.
        onHttpSuccess((String) o);
    }

    /**
     * Callback when a request is successful
     *
     * @param result
     */
    public void onHttpSuccess(@Nullable String result) {

    }

    @Override
    public void onHttpFail(@Nullable Throwable throwable) {

    }

    @Override
    public void onHttpSuccess(Object o, boolean b) {
        HttpListenerHelper.notifyHttpSuccess(this, o, b);
    }

    @Override
    public void onHttpStart(Call call) {
        HttpListenerHelper.onHttpStart(this, call);
    }

    @Override
    public void onHttpEnd(Call call) {
        HttpListenerHelper.onHttpEnd(this, call);
    }
}
