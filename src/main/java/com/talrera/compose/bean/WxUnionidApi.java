/*
 * A null field is left out of the query; HttpManager uses the url from getApi as the full address
 * when it starts with http.
 */
package com.talrera.compose.bean;

import com.hjq.http.config.IRequestApi;

/**
 * Reads the WeChat user behind an access token. The fields other than url are the query parameters.
 */
public class WxUnionidApi implements IRequestApi {

    public String url;
    public String access_token;
    public String openid;

    @Override
    public String getApi() {
        return url;
    }
}
