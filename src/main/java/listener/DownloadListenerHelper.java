/*
 * Static bodies that listener implementations can delegate to. All of them ignore their extra
 * arguments, and only d calls back into the listener.
 */
package listener;

import com.hjq.http.listener.OnDownloadListener;

import java.io.File;

/**
 * The defaults of OnDownloadListener: byte change (a), end (b) and start (c) do nothing; success
 * with the cache flag (d) reports plain success.
 */
public final class DownloadListenerHelper {

    public static void a(OnDownloadListener listener, File file, long totalByte, long downloadByte) {
    }

    public static void b(OnDownloadListener listener, File file) {
    }

    public static void c(OnDownloadListener listener, File file) {
    }

    /**
     * The cache flag is dropped, so cached and fresh downloads look the same to onDownloadSuccess.
     */
    public static void d(OnDownloadListener listener, File file, boolean cache) {
        listener.onDownloadSuccess(file);
    }
}
