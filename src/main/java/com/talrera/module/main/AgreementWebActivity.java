/*
 * Shows a web page inside the app. toWebView starts this activity with a "url" extra. initData
 * shows the loading view, picks the address, configures the WebView and loads it. The inner chrome
 * client hides the loading view once progress reaches 100 and copies each page title onto the
 * title bar. initData uses all three bound fields, so they must already be set when it runs.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.talrera.module.base.BaseActivity;
import com.talrera.util.LogUtil;
import com.talrera.view.NewTitleBar;
import com.ruibin.szqq.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 打开协议等网页的界面，可通过 Intent 跳转至本界面。
 */
public class AgreementWebActivity extends BaseActivity {

    /**
     * These three views are filled in from the ids in the annotations by
     * AgreementWebActivity_ViewBinding, and its unbind sets them back to null.
     */
    @BindView(R.id.a5i)
    NewTitleBar titleBar;
    @BindView(R.id.ado)
    WebView webView;

    @BindView(R.id.lf)
    View gif_loading;


    /**
     * Callers outside an activity can use this too: any context that is not a BaseActivity gets
     * FLAG_ACTIVITY_NEW_TASK, because startActivity from such a context needs a new task.
     */
    public static void toWebView(Context context, String url) {
        Intent intent = new Intent(context, AgreementWebActivity.class);
        if (!(context instanceof BaseActivity)) {
            // 非Activity上下文启动时需要新的任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The "url" extra is only the default, because URI data on the intent replaces it below.
        String url = getIntent().getStringExtra("url");
        gif_loading.setVisibility(View.VISIBLE);
        titleBar.setBackOnListener(v -> finish());

        // 通过链接打开时，把协议换成 https
        if (getIntent().getData() != null) {
            String data = getIntent().getData().toString();
            if (!TextUtils.isEmpty(data)) {
                final String scheme = "https";
                // Everything from the first colon on is kept, so an intent data of "scheme:rest"
                // becomes "https:rest" whatever the original scheme was.
                url = scheme + data.substring(data.indexOf(":"));
            }

        }

        // Without this client the loading view would never be hidden and the title would never be
        // updated.
        webView.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSetting = webView.getSettings();
        webSetting.setSupportMultipleWindows(false);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 设置透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDomStorageEnabled(true);
        //设置自适应屏幕，两者合用
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);

        webView.getSettings().setMixedContentMode(2);// MIXED_CONTENT_COMPATIBILITY_MODE
        // The app's own string from R.string.sr is appended to the stock user agent after a slash,
        // so pages can detect that they run in this app.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "/" + getString(R.string.sr));

        LogUtil.i("加载网址：" + url);
        webView.loadUrl(url);

    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The check uses >= rather than ==, so any report of full progress hides the loading
            // view and shows the WebView, even if 100 is skipped.
            if (newProgress >= 100) {
                gif_loading.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            titleBar.setTitle(title);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.aw;
    }
}
