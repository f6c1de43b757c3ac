/*
 * Builds the customer service URL, with an optional starting question, and opens it in the app's
 * web view screen.
 */
package com.talrera.module.main;

import android.text.TextUtils;

import com.talrera.compose.util.ToastUtil;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;

/** Opens the online customer service page (AppConfig.H5Kefu) over the given screen. */
public class KefuWeb {

    private final BaseActivity activity;

    private KefuWeb(BaseActivity activity) {
        this.activity = activity;
    }

    public static KefuWeb newInstance(BaseActivity activity) {
        return new KefuWeb(activity);
    }

    /** question: text to start the conversation with, or null. */
    public void launchKefu(String question) {
        // With a null activity nothing happens.
        if (activity == null) return;
        // With no configured page the user only sees a toast, and the conversation flag stays
        // unset.
        if (TextUtils.isEmpty(AppConfig.H5Kefu)) {
            ToastUtil.show("客服暂不可用");
            return;
        }
        String url = AppConfig.H5Kefu;
        // The question is URL-encoded and joined with & when a query already exists, so a base
        // ending in ?a=1 with question "hi" becomes ?a=1&question=hi.
        if (!TextUtils.isEmpty(question)) url += (url.contains("?") ? "&" : "?") + "question=" + android.net.Uri.encode(question);
        // The flag is set before the screen opens.
        MyContext.inKefuConversation = true;
        WebViewActivity.toWebView(activity, url);
    }
}
