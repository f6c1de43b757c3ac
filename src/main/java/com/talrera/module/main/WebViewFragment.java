/*
 * Hosts an X5 WebView that loads a page with signed session headers and bridges it to the rest of
 * the app. initData reads the "url", "tag" and "homePage" arguments plus any deep link on the
 * launching intent, configures the settings, installs the "client" JavaScript bridge and both
 * clients, then either renders the argument as HTML (tag 1) or calls loadCreditShop. On every page
 * start, client info is pushed into window.clientInfo. After every finish, a delayed message on
 * messageHandler shows either the page or the no-network layout, depending on loadFailed. File
 * inputs run through a tips dialog, a permission request and a system chooser whose result comes
 * back through onActivityResult to whichever pending callback is set.
 */
package com.talrera.module.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.EventTypes;
import com.talrera.bean.WebInfo;
import com.talrera.bean.im.MiniPaySuccess;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.compose.bean.AliPayH5Resp;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.MD5;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.ShareDialog;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.WebShareParam;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoToolbar;
import com.ruibin.szqq.R;
import com.dorsavik.minisdk.MiniManager;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds two pending file-chooser callbacks, of which at most one is set at a time. Each must be
 * completed exactly once: by onActivityResult, by cancelCallback or by the permission-denied path.
 */
public class WebViewFragment extends BaseFragment implements View.OnClickListener {
    // 支持 Android 5.0 以上：多文件 value 回传
    private ValueCallback<Uri[]> filePathCallback;
    // 支持 Android 4.1 ~ 4.4：单文件
    private ValueCallback<Uri> uploadMessage;

    /**
     * Matched in onActivityResult only after the tag-1 check for 9988 and the RESULT_OK check, so
     * a cancelled chooser never reaches the file branch.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 2019;
    @BindView(R.id.vb)
    ConstraintLayout no_net;
    /**
     * Toolbar height in pixels, measured by the post in initData; it stays 0 until layout, so
     * client info pushed before that reports a head height of 0.
     */
    private float headHeight;

    /**
     * Reuses the same "pos" extra that shouldOverrideUrlLoading sets to 0 for live pages; here the
     * value is 2.
     */
    public static void OpenShop(Context ctx) {
        Intent intent = new Intent(ctx, HomeActivity.class);
        intent.putExtra("pos", 2);
        ctx.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, at the end of initData, so every click means
        // back.
        back();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            String host = url;
            // Uses endsWith, so "…/mall" clears history but "…/mall?x=1" does not; after clearing,
            // canGoBack is false and back finishes the activity.
            if (host.endsWith("/mall")) {
                view.clearHistory();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (TextUtils.isEmpty(url)) return;
            // Re-reads the hidehead query from the URL actually finished, which can differ from
            // the initial argument after redirects.
            updateHeadVisibility(url);
            MyConstants.CACHE_WEB_URL = url;
            Log.d("tag", "onPageFinished: " + url);
            // Reads view.getUrl() rather than the callback argument; nothing in this class resets
            // atLipstickMachine, so once set, back always finishes instead of walking history.
            if (view.getUrl().contains("client/lipstick_machine/index")) {
                atLipstickMachine = true;
                iv_back.setImageResource(R.drawable.tt);
            } else {
                iv_back.setImageResource(R.drawable.u3);
            }

            // Dropping the pending message first collapses a burst of finishes, such as redirects,
            // into one UI update 100 ms after the last one.
            messageHandler.removeMessages(666);
            messageHandler.sendEmptyMessageDelayed(666, 100);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Runs on every page start, so each newly loaded document gets window.clientInfo set
            // again.
            pushClientInfo();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures count; a broken image or script inside a loaded page leaves
            // loadFailed false.
            if (request.isForMainFrame()) {
                loadFailed = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView handle the load itself.
            if (url == null) {
                return false;
            }
            Log.d("tag", "shouldOverrideUrlLoading: " + url);

            try {
                // Live pages are not loaded here; they switch HomeActivity to position 0 instead.
                if (url.contains("h5.example/live")) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("pos", 0);
                    startActivity(intent);
                    return true;
                }

                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto://") //邮件
                        || url.startsWith("tel://")//电话
                ) {
                    // Uses request code 9988, which onActivityResult treats as a payment return
                    // when mTag is 1. If no app handles the scheme, the exception falls to the
                    // catch below and false is returned.
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 9988);
                    return true;
                }

                if (url.startsWith("app://")) {
                    // URL 跳转
                    if (url.contains("purchaseItem")) {
                        // 不处理
                    } else if (url.contains("update_gold")) {
                        refreshCoinBalance();
                    } else if (url.contains("refresh_load")) {
                        loadCreditShop();
                    } else {
                        APPUtils.dealUrl(getContext(), url);
                    }
                    return true;
                } else if (url.startsWith("http") && isHomePage) {
                    WebViewActivity.toWebView(getContext(), url);
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * The lipstick machine page skips history entirely; otherwise this walks back until history
     * runs out, then finishes the host activity.
     */
    private void goBackOrFinish() {
        if (!atLipstickMachine && mWebView.canGoBack())
            mWebView.goBack();
        else
            getActivity().finish();
    }

    public static void toWebView(Context context, String url) {
        WebViewActivity.toWebView(context, url);
    }

    private void pushClientInfo() {
        // Same payload as enterUrl except wechatType, serialised with Gson and assigned to a page
        // global instead of passed to a page function.
        WebInfo webInfo = new WebInfo();
        webInfo.platform = App.platForm;
        webInfo.appName = App.mContext.getString(R.string.q1);
        webInfo.downFrom = App.downLoadUrl;
        webInfo.version = App.curVersion;
        webInfo.imei = MyConstants.IMEI;
        webInfo.userId = Account.curUid();
        webInfo.sessionId = Account.curSid();
        webInfo.headHeight = App.px2dp(headHeight);
        webInfo.newSeckill = 1;
        webInfo.payMethod = 1;

        String sWebInfo = new Gson().toJson(webInfo);
        String js = String.format("window.clientInfo=%s", sWebInfo);
        mWebView.evaluateJavascript(js, null);
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 dismisses the spinner shown in initData or by the retry button.
            if (newProgress == 100 && mActivity instanceof HomeActivity) {
                ((HomeActivity) mActivity).dismissLoadingProgress();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles starting with "http", such as a raw URL, are replaced with an empty title.
            if (!TextUtils.isEmpty(title) && title.startsWith("http")) {
                title = "";
            }
            tv_title.setText(title);

            // The back icon is hidden only on the home page with no history.
            if (mWebView.canGoBack() || !isHomePage) {
                iv_back.setVisibility(View.VISIBLE);
            } else {
                iv_back.setVisibility(View.GONE);
            }
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true below tells the WebView the result will arrive through this callback,
            // so it must later receive a value, even null, or later file inputs stay blocked.
            WebViewFragment.this.filePathCallback = filePathCallback;

            String acceptType;
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                acceptType = fileChooserParams.getAcceptTypes()[0];
            } else {
                acceptType = "*/*";
            }

            if (TextUtils.isEmpty(acceptType)) {
                acceptType = "*/*";
            }
            showFileChooserTips(acceptType);
            return true;
        }

        // 旧版本单文件选择
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            super.openFileChooser(valueCallback, acceptType, capture);
            // The older single-file path stores its callback separately; onActivityResult tries
            // filePathCallback first.
            WebViewFragment.this.uploadMessage = valueCallback;

            if (TextUtils.isEmpty(acceptType)) {
                acceptType = "*/*";
            }
            showFileChooserTips(acceptType);
        }
    }

    private boolean atLipstickMachine;
    @BindView(R.id.ado)
    WebView mWebView;
    @BindView(R.id.ne)
    ImageView iv_back;
    @BindView(R.id.aaz)
    TextView tv_title;
    @BindView(R.id.yc)
    AutoToolbar rlHead;
    /**
     * 1 means currentUrl holds HTML markup rather than an address, and a 9988 result finishes the
     * activity.
     */
    private int mTag;
    private String currentUrl;
    private String lastUrl;
    /**
     * Comes from the "homePage" argument, which newInstance never sets, so fragments created there
     * have it false.
     */
    private boolean isHomePage;
    private Activity mActivity;
    private ShareTipsDialog shareTipsDialog;

    @Override
    protected int setContentView() {
        return R.layout.at;
    }

    @Override
    protected void initData() {
        // Cached so bridge methods, which run off the main thread, can reach the activity.
        mActivity = getActivity();
        if (mActivity instanceof HomeActivity) {
            ((HomeActivity) mActivity).showLoadingProgress();
        }
        MyConstants.CACHE_WEB_URL = "";
        // Deferred until after layout, when getHeight returns the real toolbar height.
        rlHead.post(new Runnable() {
            @Override
            public void run() {
                headHeight = rlHead.getHeight();
            }
        });

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        currentUrl = getArguments().getString("url", "");
        mTag = getArguments().getInt("tag", 0);
        isHomePage = getArguments().getBoolean("homePage", false);
        // Evaluated before the deep-link override below, so it reflects the argument URL until
        // onPageFinished checks again.
        updateHeadVisibility(null);
        if (getActivity().getIntent().getData() != null) {
            String scheme = getActivity().getIntent().getData().toString();
            if (!TextUtils.isEmpty(scheme) && !scheme.startsWith("http")) {
                scheme = scheme.substring(scheme.indexOf(":"));
                if (scheme.startsWith("http")) {
                    currentUrl = scheme;
                } else {
                    currentUrl = "https" + scheme;
                }
            }
        }

        WebSettings settings = mWebView.getSettings();
        // Several settings are set twice; later calls win, so the try block below turns zoom and
        // built-in zoom controls back off.
        WebView.setWebContentsDebuggingEnabled(false);
        settings.setSupportMultipleWindows(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        //启用JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置WebView支持放大缩小
        mWebView.getSettings().setSupportZoom(true);
        //设置是否出现缩放工具
        mWebView.getSettings().setBuiltInZoomControls(true);
        //混合内容兼容模式，支持http 和 https
        mWebView.getSettings().setMixedContentMode(2);
        //开启DOM storage缓存
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持viewport
        mWebView.getSettings().setUseWideViewPort(true);
        //设置自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //支持插件
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setUserAgent(mWebView.getSettings().getUserAgentString() + "/szqq");
        mWebView.getSettings().setAllowFileAccess(true);

        // An exception from any call here is swallowed, which skips the remaining calls in the
        // block but lets initialisation continue.
        try {
            settings.setAllowFileAccess(true);
            settings.setDatabaseEnabled(true);
            settings.setGeolocationEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        } catch (Exception e) {
        }
        // Downloads are not handled in the WebView; the URL is handed to whatever browsable
        // activity accepts it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url,
                    String userAgent,
                    String contentDisposition,
                    String mimetype,
                    long contentLength
            ) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
        AndroidJavaScript javaScript = new AndroidJavaScript();
        // Exposes the bridge as window.client; only its @JavascriptInterface methods are callable,
        // and they run on a WebView thread rather than the main thread.
        mWebView.addJavascriptInterface(javaScript, "client");
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        if (mTag == 1) {
            // With a null base URL, currentUrl is rendered directly as an HTML document.
            mWebView.loadDataWithBaseURL(null, currentUrl, "text/html", "UTF-8",
                    "");
        } else {
            loadCreditShop();
        }
        // Retry goes through loadCreditShop, the path that resets loadFailed.
        no_net.findViewById(R.id.a9g).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity instanceof HomeActivity) {
                    ((HomeActivity) mActivity).showLoadingProgress();
                }
                loadCreditShop();
            }
        });
        findViewById(R.id.ne).setOnClickListener(this);
    }

    /**
     * Runs on the main looper. Message 666 is the only message sent, and bridge methods also post
     * their JavaScript calls here. The getActivity check skips work once detached, and the
     * activity must be a BaseActivity.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null)
                return;
            ((BaseActivity) getActivity()).dismissLoadingProgress();
            if (loadFailed) {
                tv_title.setText("网页无法打开");
                // 清空内容
                mWebView.loadUrl("javascript:document.body.innerHTML=''");
                no_net.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            } else {
                no_net.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }

        }
    };

    /**
     * Every call arrives off the main thread, so methods that touch views hop to the main thread
     * first.
     */
    public class AndroidJavaScript {
        //这里的类名随意，AndroidJavaScript类不是必须的，只要保证次类中有被@JavascriptInterface注解的方法就可以了
        @JavascriptInterface
        public void goToWebView(String utl) {
            // Opens the given address in a new WebViewActivity rather than in this fragment.
            WebViewActivity.toWebView(mActivity, utl);
        }

        @JavascriptInterface
        public void enterUrl() {
            // Builds the pushClientInfo payload plus wechatType, serialises it with fastjson, and
            // passes it to the page's app.getUserInfo function.
            WebInfo webInfo = new WebInfo();
            webInfo.platform = App.platForm;
            webInfo.appName = App.mContext.getString(R.string.q1);
            webInfo.downFrom = App.downLoadUrl;
            webInfo.version = App.curVersion;
            webInfo.imei = MyConstants.IMEI;
            webInfo.userId = Account.curUid();
            webInfo.sessionId = Account.curSid();
            webInfo.headHeight = App.px2dp(headHeight);
            webInfo.wechatType = App.myAccount.data.switchData.wechatPay;
            webInfo.newSeckill = 1;
            webInfo.payMethod = 1;

            final String json = JSON.toJSONString(webInfo);

            // loadUrl must run on the main thread; the null check covers a fragment destroyed
            // before the runnable executes.
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:app.getUserInfo(" + json + ")");
                    }
                }
            });
        }

        @JavascriptInterface
        public String getSign(String argStr) {
            // Returns the MD5 hex digest of the argument with a fixed "&key=" parameter appended,
            // so the page never holds the key string directly.
            String result = MD5.hexDigest(argStr + "&key=YOUR_SIGN_KEY");
            return result;
        }

        @JavascriptInterface
        public void pageBack() {
            back();
        }

        @JavascriptInterface
        public void hideBackIcon() {
            // Posted to the main thread because view changes from the bridge thread are not
            // allowed.
            AppExecutors.mainThread().execute(() -> iv_back.setVisibility(View.GONE));
        }

        @JavascriptInterface
        public void closePage() {
            // Finishes the host activity without walking WebView history.
            getActivity().finish();
        }

        @JavascriptInterface
        public void logout() {
        }

        @JavascriptInterface
        public void refreshOrder() {
            // Forwards a "refreshOrder" event with an empty payload through MiniManager.
            MiniManager.getInstance().sendEvent("refreshOrder", "");
        }

        @JavascriptInterface
        public void refreshSign() {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_REFRESH_HOME_SIGN));
        }

        @JavascriptInterface
        public void share(final String s) {
            LogUtil.d("打印js调用:" + s);
            // Shows tips dialog type 0; the share itself starts only when that dialog invokes its
            // callback.
            APPUtils.showShareTipsDialog(0, getActivity(), () -> shareWithPermission(s));
        }

        private void shareWithPermission(String s) {
            requestSharePermission(s);
        }

        private void requestSharePermission(String paramJson) {
            // Same permission list as chooseFileWithPermission: media reads plus write on API 33+,
            // otherwise MANAGE_EXTERNAL_STORAGE.
            List<String> permissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
            XXPermissions.with(getActivity()).permission(permissions).request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // Needs every permission; a partial grant only shows the toast.
                    if (all) {
                        WebShareParam param = null;
                        // Only strings starting with "{" are parsed, so any other input builds the
                        // dialog with a null parameter.
                        if (paramJson != null && paramJson.startsWith("{")) {
                            param = new Gson().fromJson(paramJson, WebShareParam.class);
                        }
                        final ShareDialog shareDialog = ShareDialog.newInstance(getActivity(), param);
                        if (param != null && !TextUtils.isEmpty(param.getPicurl())) {
                            // The picture is loaded synchronously before the dialog is handed to
                            // the main thread.
                            shareDialog.setCustomIcon(
                                    ImageUtil.loadOnlySync(fragmentActivity, param.getPicurl()));
                        }
                        AppExecutors.mainThread().execute(() -> showShareDialog(shareDialog));

                    } else {
                        ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                    }
                    // Posted on every outcome, full grant, partial grant or denial.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION));
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // 申请权限失败
                    ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION));
                }

                private void showShareDialog(ShareDialog shareDialog) {
                    // Requires fragmentActivity to be a BaseActivity, since it is cast before its
                    // support fragment manager is used.
                    shareDialog.showAllowingLoss(
                            ((BaseActivity) fragmentActivity).getSupportFragmentManager(), null);
                }
            });
        }
    }

    /**
     * Set by main-frame errors and read by messageHandler; only loadCreditShop resets it, so
     * reload() from other paths keeps a previous failure.
     */
    boolean loadFailed = false;

    private void dismissShareTipsDialog() {
        if (shareTipsDialog != null) {
            shareTipsDialog.dismissAllowingStateLoss();
        }
    }

    boolean resumeReload = false;

    public void loadCreditShop() {
        // Cleared first so the no-network state from a previous attempt does not stick when this
        // load succeeds.
        loadFailed = false;
        // 重载之前先清除cookie和缓存
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies and cache are dropped so each load starts without earlier session state; only
        // the headers below identify the user.
        cookieManager.removeAllCookies(null);
        mWebView.clearCache(true);

        HashMap<String, String> params = new HashMap<>();
        // Seconds since epoch, as a string.
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        // A random six-character nonce that also feeds the signature.
        String key = FormatUtils.getStringRandom(6);
        params.put("timestamp", timestamp);
        params.put("key", key);
        if (App.myAccount != null && App.myAccount.data != null) {
            params.put("username", App.myAccount.data.userId);
            params.put("sessionId", App.myAccount.data.sessionId);

            // With timestamp t, user id u, fixed key K and nonce n, sign is md5(md5(t + u + K) +
            // n). Without an account, only timestamp and key are sent.
            String sign = MD5.hexDigest(MD5.hexDigest(timestamp + App.myAccount.data.userId + "YOUR_SIGN_KEY") + key);
            params.put("sign", sign);
        }
        LogUtil.dx("mWebView---->:" + currentUrl);
        // The map is sent as extra request headers on this load, not as query parameters.
        mWebView.loadUrl(currentUrl, params);
    }

    /**
     * Completing with null tells the WebView the chooser was cancelled; the fields themselves are
     * not cleared here.
     */
    public void cancelCallback() {

        if (filePathCallback != null) filePathCallback.onReceiveValue(null);
        if (uploadMessage != null) uploadMessage.onReceiveValue(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With tag 1, any 9988 result, cancel included, posts AliPayH5Resp and finishes the
        // activity before any other branch is checked.
        if (mTag == 1 && requestCode == 9988) {
            // 支付状态返回结果
            AliPayH5Resp resp = new AliPayH5Resp();
            EventBus.getDefault().post(resp);
            fragmentActivity.finish();
            return;
        }
        // Because this returns early, the address and coin branches below run only on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            //失败
            cancelCallback();
            return;
        }
        if (requestCode == 520) {
            // 地址更新回调
            mWebView.loadUrl("javascript:app.addr_callback()");
            return;
        }
        if (requestCode == MyConstants.ReqBuyCoin) {
            // 乐币购买回调
            mWebView.reload();
            return;
        }
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // 文件选择回调
            if (filePathCallback != null) {
                // Multi-select fills results from ClipData; a non-null data string then replaces
                // it with a single URI. For example, two picked files normally arrive as two clip
                // items with a null data string.
                String dataString = data.getDataString();

                Uri[] results = null;
                //Check if response is a multiple choice selection
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                //Check if response is a single file selection
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
                filePathCallback.onReceiveValue(results);
                // Cleared after delivery so the next file input starts with a fresh callback.
                filePathCallback = null;
            } else if (uploadMessage != null) {
                Uri uri;
                uri = data.getData();
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        }
    }

    boolean needAddrCallback = false;

    /**
     * Returns true when history was consumed; false lets the caller perform the normal back
     * action.
     */
    public boolean onBackPressed() {
        if (!atLipstickMachine && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (mWebView != null) {
                // Stops loading and detaches the client before destroy so no page callbacks reach
                // this fragment mid-teardown. The null assignment is what later null checks on
                // mWebView test for.
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drops the pending 666 message and any posted JavaScript runnables so nothing runs
        // against the destroyed view.
        messageHandler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only url and tag are stored; homePage is left unset.
     */
    public static WebViewFragment newInstance(String compileUrl, int tag) {
        Bundle bundle = new Bundle();
        bundle.putString("url", compileUrl);
        bundle.putInt("tag", tag);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onEventMainThread(Integer type) {
        // Unboxes the posted Integer; only 2023 triggers a full reload.
        if (type == 2023) {
            loadCreditShop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each time the fragment becomes visible again, the credit flag is cleared and the page is
        // reloaded with cookies and cache wiped.
        if (!hidden) {
            MyContext.needUpdateCredit = false;
            loadCreditShop();
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // The flag is cleared before the page call so the callback runs once per setting.
        if (needAddrCallback) {
            needAddrCallback = false;
            mWebView.loadUrl("javascript:app.addr_callback()");
        }
    }

    public void onEventMainThread(MiniPaySuccess result) {
        // Notifies the page through its app.mini_pay_succ function.
        mWebView.evaluateJavascript("app.mini_pay_succ()", null);
    }

    @SuppressLint("NewApi")
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case 2009:
                break;
            case MyConstants.EVENT_RELOAD_WEB:
                // Plain reload keeps the current URL and does not reset loadFailed.
                mWebView.reload();
                break;
        }
    }

    @SuppressLint("NewApi")
    public void onEventMainThread(EventTypes.ALPaySuccess result) {
    }

    @SuppressLint("NewApi")
    public void onEventMainThread(EventTypes.WeiXinPaySuccess result) {
    }

    /**
     * 收到分享反馈信息
     *
     * @param shareRespond
     */
    public void onEventMainThread(ShareRespond shareRespond) {
        if (shareRespond != null) {
            // Codes 1 to 5 each show a toast; any other code is silent.
            switch (shareRespond.code) {
                case 1:
                    ToastUtil.show("分享成功");
                    break;
                case 2:
                    ToastUtil.show("分享取消");
                    break;
                case 3:
                    ToastUtil.show("分享失败");
                    break;
                case 4:
                case 5:
                    ToastUtil.show("分享出现错误");
                    break;
            }

            // 分享成功，回调js
            if (shareRespond.code == 1) {
                APPUtils.shareSuccess(null);
                String callbackArgs = "'" + shareRespond.code + "','" + shareRespond.sharePlatform
                        + "','" + shareRespond.msg + "'";
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:app.share_callback(" + callbackArgs + ")");
                }
            }
        }

    }

    private void pickFile(String acceptType) {
        // Chain for file inputs: showFileChooserTips shows tips dialog type 1, its callback calls
        // pickFile, and this requests permissions and opens the chooser.
        chooseFileWithPermission(acceptType);
    }

    private void showFileChooserTips(String acceptType) {
        APPUtils.showShareTipsDialog(1, getActivity(), () -> this.pickFile(acceptType));
    }

    private void chooseFileWithPermission(String acceptType) {
        ArrayList<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }

        // Requests through the fragment itself, unlike the share path, which uses the activity.
        XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // Denial completes any pending callback with null and clears both fields, so a
                // later file input can open the chooser again.
                dismissShareTipsDialog();
                cancelCallback();
                filePathCallback = null;
                uploadMessage = null;
                ToastUtil.show("读取权限被拒绝,无法使用该功能!");
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION));
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                dismissShareTipsDialog();
                if (all) {
                    // GET_CONTENT with CATEGORY_OPENABLE limits the chooser to streams that can be
                    // opened, filtered by the accept type chosen earlier.
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType(acceptType);
                    WebViewFragment.this.startActivityForResult(
                            Intent.createChooser(i, "File Browser"), REQUEST_CODE_FILE_CHOOSER);
                } else {
                    ToastUtil.show("读取权限被拒绝,无法使用该功能!");
                }
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_PERMISSION));
            }
        });
    }

    private void refreshCoinBalance() {
        // Fetches the coin balance. When code is above 0, the balance is written into the shared
        // account object, which is then posted on EventBus so listeners can refresh.
        App.retrofit.create(DollService.class).getMyLeBi().enqueue(new Tcallback<BaseEntity<MyLeBiBean.Data>>() {
            @Override
            public void onCallback(BaseEntity<MyLeBiBean.Data> result, int code) {
                if (code > 0) {
                    App.myAccount.data.amount = result.data.coin;
                    EventBus.getDefault().post(App.myAccount);
                }
            }
        });
    }

    /**
     * 标题栏显示隐藏
     *
     * @param url
     */
    private void updateHeadVisibility(String url) {
        // Null or empty falls back to currentUrl, as initData does by passing null.
        if (TextUtils.isEmpty(url)) {
            url = currentUrl;
        }
        String value = APPUtils.getValueByName(url, "hidehead");
        // Uses contains, so "hidehead=1" and "hidehead=10" both hide the toolbar, while
        // "hidehead=0" or no parameter shows it.
        if (!TextUtils.isEmpty(value) && value.contains("1")) {
            hide(rlHead);
        } else {
            show(rlHead);
        }

        if (!TextUtils.isEmpty(url) && url.contains("name=szqq_shop.html")) {
            // Set after the page finishes; a later onReceivedTitle call replaces it.
            tv_title.setText("商品详情");
        }
    }

    public void back() {
        // Posted to the main thread so bridge methods such as pageBack can call it from their own
        // thread.
        AppExecutors.mainThread().execute(() -> goBackOrFinish());
    }
}
