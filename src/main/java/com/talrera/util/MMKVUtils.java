/*
 * Writes one boolean under the given key to the default MMKV store.
 */
package com.talrera.util;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {

    public static void put(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
