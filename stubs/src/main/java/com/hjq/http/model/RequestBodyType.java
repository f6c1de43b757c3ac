// Replacement for EasyHttp (com.hjq.http, not served here): the body types of requests.
package com.hjq.http.model;

import com.hjq.http.config.IRequestBodyStrategy;

public enum RequestBodyType implements IRequestBodyStrategy {
    /** The parameters as one JSON object. */
    JSON
}
