// Stand-in for Walle's channel reader (com.meituan.android.walle, not served): it reads a channel that a packaging
// step writes into the signed package. This build writes none, so there is none (null) and the caller falls back.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
