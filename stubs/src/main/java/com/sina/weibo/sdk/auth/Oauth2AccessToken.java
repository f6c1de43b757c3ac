// Stand-in for the Weibo SDK (native, cannot load here): the token of a finished authorisation; the stand-in issues none.
package com.sina.weibo.sdk.auth;

public final class Oauth2AccessToken {
    private Oauth2AccessToken() {
    }

    public boolean isSessionValid() {
        return false;
    }

    public String getUid() {
        return null;
    }

    public String getAccessToken() {
        return null;
    }
}
