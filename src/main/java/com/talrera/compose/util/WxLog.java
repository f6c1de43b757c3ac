/*
 * Each WeChat SDK log call goes to LogUtil with the SDK's tag put in front of the message, as
 * LogUtil logs under a fixed tag of its own.
 */
package com.talrera.compose.util;

import com.tencent.mm.opensdk.utils.ILog;

/**
 * Sends the WeChat SDK's log to LogUtil.
 */
public class WxLog implements ILog {

    @Override
    public void v(String tag, String msg) {
        LogUtil.v(tag + ": " + msg);
    }

    @Override
    public void d(String tag, String msg) {
        LogUtil.d(tag + ": " + msg);
    }

    @Override
    public void i(String tag, String msg) {
        LogUtil.dx(tag + ": " + msg);
    }

    /**
     * LogUtil has no warning or error level, so w and e log at info level like i.
     */
    @Override
    public void w(String tag, String msg) {
        LogUtil.dx(tag + ": " + msg);
    }

    @Override
    public void e(String tag, String msg) {
        LogUtil.dx(tag + ": " + msg);
    }
}
