// Stand-in for Tencent's LiteAV live player (com.tencent.live2.impl, not served): a player engine, not rebuilt.
// It takes a stream URL and plays nothing: it reports loading, retries as often as "maxNumberOfReconnection" says with
// no stream coming, then reports an error and stops, as a player with no stream would. It never reports playing.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    /** The error reported when no stream comes (errors are negative). */
    public static final int ERR_NO_STREAM = -1;
    private static final long RETRY_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private int reconnections = 3;
    private int playing;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void setProperty(String key, Object value) {
        if ("maxNumberOfReconnection".equals(key)) reconnections = (Integer) value;
    }

    @Override
    public void setRenderView(TXCloudVideoView view) {
    }

    @Override
    public void startLivePlay(String url) {
        stopPlay();
        playing = 1;
        main.post(() -> {
            if (observer != null) observer.onVideoLoading(this, new Bundle());
        });
        // The error comes after a fixed (reconnections + 1) × 3 s, 12 s at the default 3, with no
        // real attempts; stopPlay or a new startLivePlay drops it, since
        // removeCallbacksAndMessages(null) clears both posts.
        main.postDelayed(() -> {
            playing = 0;
            if (observer != null) observer.onError(this, ERR_NO_STREAM, "no stream at " + url, new Bundle());
        }, (reconnections + 1) * RETRY_MS);
    }

    @Override
    public void stopPlay() {
        playing = 0;
        main.removeCallbacksAndMessages(null);
    }

    @Override
    public int isPlaying() {
        return playing;
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resumeVideo() {
    }

    @Override
    public void pauseAudio() {
    }
}
