// Stand-in for com.bytedance.hume.readapk (not served): it reads a channel that an app store writes into the signed
// package. This build writes no channel into its package, so there is none (null) and the caller falls back.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
