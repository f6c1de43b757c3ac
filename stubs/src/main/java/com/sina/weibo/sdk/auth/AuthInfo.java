// Stand-in for the Weibo SDK (native, cannot load here): the app's key, redirect URL and scope for authorisation.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
