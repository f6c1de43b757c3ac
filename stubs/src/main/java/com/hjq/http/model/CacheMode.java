// Replacement for EasyHttp (com.hjq.http, not served here): how responses are cached.
package com.hjq.http.model;

public enum CacheMode {
    /** As the HTTP headers say. */
    DEFAULT
}
