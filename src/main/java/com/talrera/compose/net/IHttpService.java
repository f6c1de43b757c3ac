/*
 * HTTP service interface resolved through its Helper class. registerHttp must come first, and each
 * call ties its callbacks to the LifecycleOwner passed as requestHandle, so they are dropped once
 * that owner is destroyed.
 */
package com.talrera.compose.net;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.talrera.compose.anotation.Helper;
import com.talrera.compose.bean.UploadType;

@Helper("com.talrera.compose.net.HttpManager")
public interface IHttpService {

    void registerHttp(Context context);

    <T> void get(LifecycleOwner requestHandle, IRequestApi api, OnHttpListener<T> httpListener);

    void download(LifecycleOwner requestHandle, String url, String fileName, HttpDownloadAdapter adapter);

    void upload(LifecycleOwner requestHandle, UploadType uploadType, HttpAdapter adapter);
}
