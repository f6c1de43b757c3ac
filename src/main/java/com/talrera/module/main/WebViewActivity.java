/*
 * Shows one web page fragment, whose address comes from the "url" extra or, when the intent
 * carries data, from that data rewritten to https. The fragment is added under the tag "web" so
 * that back presses can be routed to it.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrera.compose.util.AndroidBug5497Workaround;
import com.talrera.module.base.BaseActivity;
import com.ruibin.szqq.R;

public class WebViewActivity extends BaseActivity {

    public static void toWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void toWebView(Context context, String url, int tag) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.an;
    }

    @Override
    protected void initData() {
        AndroidBug5497Workaround.assistActivity(this);
        final String url = getIntent().getStringExtra("url");
        // An absent "tag" falls back to 0.
        int tag = getIntent().getIntExtra("tag", 0);
        String realUrl = url;
        if (getIntent().getData() != null){
            String urlEnter = getIntent().getData().toString();
            if(!TextUtils.isEmpty(urlEnter)){
                realUrl = urlEnter.substring(urlEnter.indexOf(":"));
                if (!realUrl.startsWith("http")){
                    realUrl = "https" + realUrl;
                }
            }
        }

        WebViewFragment fragment = WebViewFragment.newInstance(realUrl, tag);
        // The "web" tag must match the lookup in onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.gn,fragment,"web").commitAllowingStateLoss();
    }


    /**
     * Never calls the superclass, so leaving depends on the fragment's back(); with no fragment
     * found, back does nothing.
     */
    @Override
    public void onBackPressed() {
        WebViewFragment fragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag("web");
        if (fragment!= null){
            fragment.back();
        }
    }
}
