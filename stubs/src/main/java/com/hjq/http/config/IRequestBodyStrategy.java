// Replacement for EasyHttp (com.hjq.http, not served here): how a request's parameters become its body (RequestBodyType).
package com.hjq.http.config;

public interface IRequestBodyStrategy {
}
