// Stand-in for Tencent's LiteAV live player (com.tencent.live2, not served): the player interface; see
// impl.V2TXLivePlayerImpl.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    void setObserver(V2TXLivePlayerObserver observer);

    void setProperty(String key, Object value);

    void setRenderView(TXCloudVideoView view);

    void startLivePlay(String url);

    void stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();

    void pauseVideo();

    void resumeVideo();

    void pauseAudio();
}
