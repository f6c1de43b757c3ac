/*
 * Adapter for download callbacks whose success, failure and progress methods are empty, so
 * subclasses override only the events they need. The flagged-success, byte-change, start and end
 * events are passed unchanged, together with this adapter, to a helper.
 */
package com.talrera.compose.net;

import com.hjq.http.listener.OnDownloadListener;

import java.io.File;

import listener.DownloadListenerHelper;

import org.jetbrains.annotations.Nullable;

public class HttpDownloadAdapter implements OnDownloadListener{

    @Override
    public void onDownloadSuccess(@Nullable File file) {

    }

    @Override
    public void onDownloadFail(@Nullable File file, @Nullable Throwable throwable) {

    }

    @Override
    public void onDownloadProgressChange(@Nullable File file, int i) {

    }

    @Override
    public void onDownloadSuccess(File file, boolean b) {
        DownloadListenerHelper.d(this, file, b);
    }

    @Override
    public void onDownloadByteChange(File file, long l, long l1) {
        DownloadListenerHelper.a(this, file, l, l1);
    }

    @Override
    public void onDownloadStart(File file) {
        DownloadListenerHelper.c(this, file);
    }

    @Override
    public void onDownloadEnd(File file) {
        DownloadListenerHelper.b(this, file);
    }
}
