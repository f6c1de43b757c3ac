// Stand-in for Tencent's LiteAV SDK (not served): the licence result callback; see TXLiveBase.
package com.tencent.rtmp;

public interface TXLiveBaseListener {
    void onLicenceLoaded(int result, String reason);
}
