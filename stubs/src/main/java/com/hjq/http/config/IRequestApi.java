// Replacement for EasyHttp (com.hjq.http, not served here): a request; getApi() is its path on the server's host, or a full URL.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
