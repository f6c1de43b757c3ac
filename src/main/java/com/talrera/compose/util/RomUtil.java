/*
 * Compares the device's manufacturer and brand, ignoring case, with one maker name; either
 * matching is enough.
 */
package com.talrera.compose.util;

import android.os.Build;

public class RomUtil {

    /**
     * Huawei's EMUI, told by the maker of the device.
     */
    public static boolean isEmui() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
    }
}
