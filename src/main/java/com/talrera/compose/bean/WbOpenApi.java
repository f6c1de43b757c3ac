/*
 * HttpManager.get sends the request to the url returned by getApi, and each non-null field whose
 * value differs from that url becomes a query parameter.
 */
package com.talrera.compose.bean;

import com.hjq.http.config.IRequestApi;

/**
 * Reads the Weibo user behind an access token. The fields other than url are the query parameters.
 */
public class WbOpenApi implements IRequestApi {

    public String url;
    public String access_token;
    public String uid;

    @Override
    public String getApi() {
        return url;
    }
}
