// Stand-in for Tencent's LiteAV SDK (com.tencent.rtmp, not served): a player engine with a licence check, not rebuilt.
// The licence check stays in force: no licence server is here, so the licence is always refused.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }

    /** Answers later on the main thread, as a server would, to the listener set by then. */
    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLicenceLoaded(-1, "licence refused: no licence server here");
        });
    }
}
