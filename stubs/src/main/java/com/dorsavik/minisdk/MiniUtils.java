// Stand-in for the maker's mini-program wrapper (missing; see MiniManager): no runtime here loads the package, so the
// load check always answers false.
package com.dorsavik.minisdk;

public final class MiniUtils {
    private MiniUtils() {
    }

    public static void checkMiniLoad(OnMiniLoadListener listener) {
        listener.onLoadStatus(false);
    }

    public interface OnMiniLoadListener {
        void onLoadStatus(boolean loadFinish);
    }
}
