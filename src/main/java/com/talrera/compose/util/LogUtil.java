/*
 * Static wrappers over android.util.Log at debug, info and verbose levels.
 */
package com.talrera.compose.util;

import android.util.Log;

/**
 * Logging of the compose layer under one tag.
 */
public class LogUtil {

    private static final String TAG = "compose";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * dx logs at info level.
     */
    public static void dx(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
