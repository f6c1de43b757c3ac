// Stand-in for the Weibo SDK (com.sina.weibo.sdk; served, but its native libraries cannot load on the JVM): a sign-in
// and share service, not rebuilt. No Weibo app is here: authorisation and share end cancelled.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.share.WbShareCallback;

public final class WBAPIFactory {
    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
            }

            @Override
            public void authorize(Activity activity, WbAuthListener listener) {
                // Cancels at once, inside this call, while the Weibo SDK answers later, after the
                // Weibo app or page returns.
                listener.onCancel();
            }

            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void doResultIntent(Intent data, WbShareCallback callback) {
                callback.onCancel();
            }

            /** The share result goes back to the activity that asked, as Weibo's result intent would. */
            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                if (activity instanceof WbShareCallback) ((WbShareCallback) activity).onCancel();
            }
        };
    }
}
