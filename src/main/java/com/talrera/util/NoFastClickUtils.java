/*
 * Two independent static clocks, shared by every caller in the process, debounce clicks; 0 means
 * no click has been seen yet.
 */
package com.talrera.util;

import android.os.SystemClock;

/**
 * Click debouncing. isFastClick: true if the previous click was less than ms ago (the clock is
 * restarted only by clicks that pass). isFastClickNoDelay: true if the previous call was less than
 * ms ago (each call restarts the clock).
 */
public class NoFastClickUtils {

    private static long lastClickTime;
    private static long lastCallTime;

    public static boolean isFastClick(int ms) {
        long now = SystemClock.elapsedRealtime();
        // With clicks at 1000, 1300 and 1600 ms and a limit of 500, the click at 1300 is fast and
        // the clock stays at 1000, so the click at 1600 passes.
        if (lastClickTime != 0 && now - lastClickTime < ms) return true;
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClickNoDelay(int ms) {
        long now = SystemClock.elapsedRealtime();
        // With the same times, both 1300 and 1600 are fast, since each call moves the clock.
        boolean fast = lastCallTime != 0 && now - lastCallTime < ms;
        lastCallTime = now;
        return fast;
    }
}
