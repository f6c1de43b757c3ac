/*
 * Plain fields with no logic; one instance holds one platform's values.
 */
package com.talrera.compose.bean;

/**
 * App keys of one share or login platform.
 */
public class ShareConfig {

    public String appId;
    public String appSecret;
    public String redirectUrl;
}
