/*
 * Butter Knife binds the web view from the layout, and initData loads the notice page into it.
 */
package com.talrera.module.wwj;

import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseFragment;
import com.ruibin.szqq.R;
import com.tencent.smtt.sdk.WebView;

import butterknife.BindView;

/** The "user notice" page of the doll details: the notice web page. */
public class UserKnowFragment extends BaseFragment {

    @BindView(R.id.adp)
    WebView mWebView;

    public static UserKnowFragment newInstance() {
        return new UserKnowFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.fr_user_know;
    }

    @Override
    protected void initData() {
        // The path is appended straight to H5_URL, which must end with a slash.
        mWebView.loadUrl(AppConfig.H5_URL + "client/userKnow/index");
    }
}
