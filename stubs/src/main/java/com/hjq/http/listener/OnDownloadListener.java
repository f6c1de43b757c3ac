// Replacement for EasyHttp (com.hjq.http, not served here): the callbacks of one download.
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    void onDownloadFail(File file, Throwable throwable);

    /** progress: 0 to 100. */
    void onDownloadProgressChange(File file, int progress);

    /** cache: the file was already there and complete. */
    default void onDownloadSuccess(File file, boolean cache) {
        onDownloadSuccess(file);
    }

    default void onDownloadByteChange(File file, long totalByte, long downloadByte) {
    }

    default void onDownloadStart(File file) {
    }

    default void onDownloadEnd(File file) {
    }
}
