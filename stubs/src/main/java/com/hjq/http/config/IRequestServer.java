// Replacement for EasyHttp (com.hjq.http, not served here): the server that requests go to, with its client and cache settings.
package com.hjq.http.config;

import com.hjq.http.model.CacheMode;

import okhttp3.OkHttpClient;

public interface IRequestServer {
    String getHost();

    OkHttpClient getOkHttpClient();

    IRequestBodyStrategy getBodyType();

    CacheMode getCacheMode();

    long getCacheTime();
}
