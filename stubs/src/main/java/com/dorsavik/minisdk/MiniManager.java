// Stand-in for the maker's mini-program wrapper com.dorsavik.minisdk (missing; it fronts a bundled mini-program host
// runtime that is not rebuilt). No runtime is here: it downloads and installs no package, never runs, opens
// nothing, and logs (tag "MiniManager") each page or screen it was asked to open.
package com.dorsavik.minisdk;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

public final class MiniManager {
    private static final String TAG = "MiniManager";
    private static final MiniManager INSTANCE = new MiniManager();

    private MiniManager() {
    }

    public static MiniManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String imei) {
    }

    public void setWgtUrl(String url) {
    }

    public void setAppName(String appName) {
    }

    public void setRealFileMD5(String md5) {
    }

    public void downloadRemoteUni(boolean force) {
    }

    public boolean isRunning() {
        return false;
    }

    public void openUni() {
        Log.i(TAG, "openUni: no runtime, nothing opened");
    }

    public void openUniToPath(String path) {
        Log.i(TAG, "openUniToPath " + path + ": no runtime, nothing opened");
    }

    public void startActivityForUni(Intent intent) {
        Log.i(TAG, "startActivityForUni " + intent + ": no runtime, nothing opened");
    }

    public void sendEvent(String event, String data) {
    }

    public void closeUni() {
    }
}
