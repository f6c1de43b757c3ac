/*
 * Writes the app's log lines under the tag wawa, turning any message, including null, into text
 * with String.valueOf.
 */
package com.talrera.util;

import android.util.Log;

/**
 * The app's log: the compose layer's LogUtil plus objects, errors and info lines. i(msg, true)
 * marks a line worth keeping (it goes out as a warning, which log collectors keep).
 */
public class LogUtil extends com.talrera.compose.util.LogUtil {

    private static final String TAG = "wawa";

    public static void dx(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Lines marked keep go out at warning level; the others go through i() at info level.
     */
    public static void i(String msg, boolean keep) {
        if (keep) Log.w(TAG, String.valueOf(msg));
        else i(msg);
    }
}
