/*
 * The fields are read by reflection under their own names, so grant_type and the others travel as
 * written; getApi returns url as the request address.
 */
package com.talrera.compose.bean;

import com.hjq.http.config.IRequestApi;

/**
 * Exchanges a WeChat login code for an access token. The fields other than url are the query parameters.
 */
public class WxOpenApi implements IRequestApi {

    public String url;
    public String appid;
    public String secret;
    public String code;
    public String grant_type;

    @Override
    public String getApi() {
        return url;
    }
}
