// Stand-in for Tencent's LiteAV video-on-demand player (com.tencent.rtmp, not served): a player engine, not rebuilt.
// It takes a URL, plays nothing, and reports that no stream could be reached, as a player with no stream would.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    /** The event reported when no stream can be reached (errors are negative). */
    public static final int PLAY_ERR_NO_STREAM = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0, the success code, though nothing plays; the only event is PLAY_ERR_NO_STREAM,
     * posted to the main thread.
     */
    public int startVodPlay(String url) {
        main.post(() -> {
            if (listener != null) listener.onPlayEvent(this, PLAY_ERR_NO_STREAM, new Bundle());
        });
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public boolean isPlaying() {
        return false;
    }

    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        return 0;
    }
}
