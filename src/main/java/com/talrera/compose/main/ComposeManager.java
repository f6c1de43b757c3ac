/*
 * Acts as a static facade that starts the library's services and routes app calls to them.
 * Start-up runs in two steps: initZygote stores the context, prepares key-value storage and loads
 * native code, then init registers the X5, sharing and HTTP services, plus push and crash
 * reporting when configured, and loads the XMPP mapping from assets. Most public methods obtain a
 * dynamic proxy through create, and invokeProxy resolves each proxy call to a helper object named
 * by the interface's Helper annotation and cached in serviceCache. IM control goes straight to the
 * IMClient singleton, and HwHelper and GoogleHelper handle vendor login, update and payment setup.
 */
package com.talrera.compose.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.chinapay.mobilepayment.utils.Utils;
import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager;
import com.google.protobuf.MessageLite;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.talrera.compose.anotation.Helper;
import com.talrera.compose.anotation.Singleton;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.UploadType;
import com.talrera.compose.bean.XMPPMapping;
import com.talrera.compose.bugly.IBuglyService;
import com.talrera.compose.google.GoogleHelper;
import com.talrera.compose.huawei.HwHelper;
import com.talrera.compose.im.IIMService;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.im.IMUtils;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.talrera.compose.net.IHttpService;
import com.talrera.compose.oaid.AppIdsAdapter;
import com.talrera.compose.oaid.AppIdsUpdater;
import com.talrera.compose.oaid.IOAIDService;
import com.talrera.compose.pay.IPayService;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.pay.PayChannel;
import com.talrera.compose.push.IPushService;
import com.talrera.compose.share.GoogleLoginActivity;
import com.talrera.compose.share.IShareService;
import com.talrera.compose.share.QQShareActivity;
import com.talrera.compose.share.ShareManager;
import com.talrera.compose.share.SinaShareActivity;
import com.talrera.compose.share.WxShareActivity;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;
import com.talrera.compose.util.ToastUtil;
import com.meituan.android.walle.WalleChannelReader;
import com.dorsavik.push.MessageClickAdapter;
import com.tencent.mmkv.MMKV;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public final class ComposeManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile ComposeManager instance = null;
    /**
     * Set by initZygote so that later calls return at once.
     */
    private static boolean zygoteInitialized = false;
    /**
     * Set at the start of init, before any registration, so a second call only logs and returns.
     */
    private static volatile boolean initialized = false;
    /**
     * Set when injectIMEI fails. After that, loginBeforeIMEI skips the identifier lookup and
     * either falls back to getLowIMEI or blocks login with a toast.
     */
    private static volatile boolean imeiRefused = false;
    //服务缓存
    private Map<String, Object> serviceCache = new HashMap<>();
    /**
     * Cached result of getChannel. While every source yields an empty value it stays empty, so the
     * lookup runs again on each call.
     */
    private String channel;
    private static ChuckerInterceptor chuckerInterceptor;
    /**
     * Stored by initZygote and used by every static method that needs a context. init casts it to
     * Application, so initZygote must run first and receive the application context.
     */
    public static Context mContext;

    /**
     * Holds the mutable copy made by share. Each share that carries a bitmap replaces it, and
     * nothing here clears it.
     */
    public static Bitmap shareBitmap;//用来保存分享图片

    public static final String IMEI_DENIED = "imei_denied";
    public static final String HW_OAID_OPEN = "hw_oaid_open";
    public static final String IMEI_TIPS = "imei_tips";
    /**
     * Filled by init from the xmpp.xml asset. It is null when the asset is missing or cannot be
     * parsed.
     */
    public static List<XMPPMapping.Mapping> xmppList;

    private ComposeManager() {
    }

    /**
     * Creates the single instance lazily. The second null test inside the lock stops two racing
     * threads from each building one.
     */
    public static ComposeManager getInstance() {
        if (instance == null) {
            synchronized (ComposeManager.class) {
                if (instance == null) {
                    instance = new ComposeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取渠道号，依次尝试 HumeSDK、Walle 和 meta-data
     */
    public static String getChannel() {
        // Sources are tried in order and the first non-empty one wins: HumeSDK, then Walle, then
        // the CHANNEL_VALUE_V2 meta-data. When the Hume value passes LUtils.isValidObject, it is
        // parsed as JSON and hume_channel_id is taken, so {"hume_channel_id":"c1"} gives c1. If
        // parsing fails or the key is absent, the finally block stores the raw Hume string
        // instead.
        if (TextUtils.isEmpty(getInstance().channel)) {
            String humeChannel = HumeSDK.getChannel(mContext);
            if (TextUtils.isEmpty(humeChannel)) {
                String walleChannel = WalleChannelReader.getChannel(mContext);
                String result = TextUtils.isEmpty(walleChannel) ? LUtils.getMetaValue(mContext, "CHANNEL_VALUE_V2") : walleChannel;
                getInstance().channel = result;
            } else if (LUtils.isValidObject(humeChannel)) {
                try {
                    humeChannel = new JSONObject(humeChannel).getString("hume_channel_id");
                } catch (JSONException e) {
                    // 解析失败时保留原始渠道字符串
                } finally {
                    getInstance().channel = humeChannel;
                }
            } else {
                getInstance().channel = humeChannel;
            }
        }
        return getInstance().channel;
    }

    /**
     * Reads the xmpp.xml asset through IMUtils.parseXml and returns its mapping list. Any
     * exception, including a missing asset, is printed and yields null.
     */
    private static List<XMPPMapping.Mapping> loadXmppList() {
        List<XMPPMapping.Mapping> resultList = null;
        try {
            InputStream is = mContext.getAssets().open("xmpp.xml");
            InputStreamReader xml = new InputStreamReader(is);
            XMPPMapping mapping = IMUtils.parseXml(xml, XMPPMapping.class);
            if (mapping != null) {
                resultList = mapping.mapping;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultList;
    }

    /**
     * Must run before init and before any method that reads mContext. The flag turns repeat calls
     * into no-ops.
     */
    public static void initZygote(Context context) {
        if (zygoteInitialized) return;
        mContext = context;
        // MMKV needs this call before any storage instance is opened elsewhere.
        MMKV.initialize(context);
        zygoteInitialized = true;
        System.loadLibrary("msaoaidsec");
        HwHelper.initHwConfig();
    }

    /**
     * 初始化ComposeLib
     */
    public static void init() {
        // Same as init with a null adapter, so push is not registered.
        init(null);
    }

    /**
     * 初始化comopse lib
     */
    public static void init(MessageClickAdapter adapter) {
        if (initialized) {
            LogUtil.dx("compose已初始化，无需再次初始化");
            return;
        }
        initialized = true;
        ToastUtils.init((Application) mContext);
        XXPermissions.setCheckMode(true);
        // When the XML_PACKAGE_NAME meta-data is set, it is handed to the imported mobile-payment
        // Utils class. Otherwise that class is left untouched.
        String xmlPackageName = LUtils.getMetaValue(mContext, "XML_PACKAGE_NAME");
        if (!TextUtils.isEmpty(xmlPackageName)) {
            Utils.setPackageName(xmlPackageName);
        }
        // Each create call builds a fresh proxy, while the service objects behind them come from
        // the cache in invokeProxy. X5, sharing and HTTP are registered on every first init, push
        // only when an adapter is given.
        getInstance().create(IX5Service.class).registerX5(mContext);
        getInstance().create(IShareService.class).registerShare(mContext);
        getInstance().create(IHttpService.class).registerHttp(mContext);
        if (adapter != null) {
            getInstance().create(IPushService.class).registerPush(mContext, adapter);
        }

        // Crash reporting is registered only when the BUGLY_APPID meta-data is non-empty.
        String buglyAppId = LUtils.getMetaValue(mContext, "BUGLY_APPID");
        if (!TextUtils.isEmpty(buglyAppId)) {
            getInstance().create(IBuglyService.class).registerBugly(mContext, buglyAppId);
        }
        xmppList = loadXmppList();
    }

    /**
     * 注册IM
     *
     * @param serverName
     * @param serverPort
     * @param handleName 消息处理的类
     * @param loginName
     */
    public static void injectIM(String serverName, int serverPort, String handleName, String loginName) {
        injectIM(serverName, serverPort, handleName, loginName, null);
    }

    /**
     * 注册IM
     *
     * @param serverName
     * @param serverPort
     * @param handleName 消息处理的类
     * @param loginName
     * @param keepAlive
     */
    public static void injectIM(String serverName, int serverPort, String handleName, String loginName, MessageLite keepAlive) {
        // All arguments go unchanged to the IM service registration. The four-argument overload
        // passes a null keepAlive message.
        getInstance().create(IIMService.class).registerIM(mContext, serverName, serverPort, handleName, loginName, keepAlive);
    }

    /**
     * 注册BUGLY
     *
     * @param oaid
     * @param userId
     */
    public static void injectBuglyInfo(String oaid, String userId) {
        getInstance().create(IBuglyService.class).setUserInfo(mContext, oaid, userId);
    }

    /**
     * 第三方登录
     *
     * @param context
     * @param type
     */
    public static void login(Context context, String type) {
        // Only wx, qq, sina and google start a login screen. Any other type, null included, does
        // nothing.
        if (TextUtils.equals(type, "wx")) {
            WxShareActivity.start(context);
        } else if (TextUtils.equals(type, "qq")) {
            QQShareActivity.start(context);
        } else if (TextUtils.equals(type, "sina")) {
            SinaShareActivity.start(context);
        } else if (TextUtils.equals(type, "google")) {
            GoogleLoginActivity.start(context);
        }
    }

    /**
     * OAID登录
     *
     * @param context
     * @param shouldWait
     * @param updater
     */
    public static void injectIMEI(Context context, boolean shouldWait, @NonNull AppIdsUpdater updater) {
        // Any exception while creating or calling the OAID service marks the identifiers as
        // refused for later loginBeforeIMEI calls and reports onIdsRefuse to the updater.
        // Reflective failures reach this point wrapped by the proxy, so catching Exception covers
        // them as well.
        try {
            IOAIDService service = getInstance().create(IOAIDService.class);
            service.setShouldWait(shouldWait);
            service.registerOAIDInner(context, updater);
        } catch (Exception e) {
            imeiRefused = true;
            updater.onIdsRefuse();
        }
    }

    /**
     * 登录之前获取IMEI
     * @param context
     * @param imeiId
     * @param listener
     */
    public static void loginBeforeIMEI(Context context, String imeiId, CheckListener listener) {
        // A lookup is needed only on API level 28 or lower when no identifier is given. On level
        // 30 with an empty imeiId, for example, the listener receives doNext with that empty
        // string at once.
        boolean isNeedGetIMEI = Build.VERSION.SDK_INT <= 28 && TextUtils.isEmpty(imeiId);
        if (!isNeedGetIMEI) {
            if (listener != null) {
                listener.doNext(imeiId);
            }
            return;
        }
        // After a refusal the listener is never called. With SIMULATOR_OPEN set to true,
        // getLowIMEI runs instead; otherwise a toast blocks login.
        if (imeiRefused) {
            if (TextUtils.equals(LUtils.getMetaValue(mContext, "SIMULATOR_OPEN"), "true")) {
                getLowIMEI();
                return;
            }
            ToastUtil.show("检测到您的设备可能为模拟器，为维护公平的游戏环境，您此次无法登录！");
            return;
        }
        IOAIDService service = getInstance().create(IOAIDService.class);
        // Every callback ends in doNext. The listener sees the identifier on success, null on
        // refusal, -1 when the certificate has expired and -2 from onIdGetConfirm.
        service.setShouldWait(false);
        service.registerOAIDInner(context, new AppIdsAdapter() {
            @Override
            public void onIdsValid(@Nullable String ids) {
                if (listener != null) {
                    listener.doNext(ids);
                }
            }

            @Override
            public void onIdsRefuse() {
                if (listener != null) {
                    listener.doNext(null);
                }
            }

            @Override
            public void onIdCertExpired() {
                if (listener != null) {
                    listener.doNext("-1");
                }
            }

            @Override
            public void onIdGetConfirm() {
                if (listener != null) {
                    listener.doNext("-2");
                }
            }
        });
    }

    /**
     * Callback passed to HwHelper login calls. Success delivers oaid, vaid, aaid, an open id and a
     * token; failure delivers an int error code.
     */
    public interface HwAuthListener {

        void onLoginSuccess(String oaid, String vaid, String aaid, String openId, String token);

        void onLoginFail(int errorCode);
    }

    public static void checkHwUpdate(Activity activity) {
        HwHelper.checkUpdate(activity);
    }

    public static void initHw(FragmentActivity activity) {
        HwHelper.init(activity);
    }

    /**
     * 华为登录
     *
     * @param activity
     * @param listener
     */
    @Deprecated
    public static void loginInHw(FragmentActivity activity, HwAuthListener listener) {
        HwHelper.loginInHw(activity, listener);
    }

    /**
     * 第三方登录(含华为和荣耀)
     *
     * @param activity
     * @param type
     * @param listener
     */
    public static void loginInHwV2(FragmentActivity activity, String type, HwAuthListener listener) {
        // Only the exact type huawei uses loginInHw. Every other value, null included, goes to
        // loginHonor.
        if (TextUtils.equals(type, "huawei")) {
            HwHelper.loginInHw(activity, listener);
        } else {
            HwHelper.loginHonor(activity, listener);
        }
    }

    public static void initGooglePay(FragmentActivity activity) {
        GoogleHelper.INSTANCE.init(activity);
    }

    /**
     * 分享
     *
     * @param context     上下文
     * @param shareParams 分享参数
     */
    public static void share(Context context, ShareParams shareParams) {
        if (shareParams == null || TextUtils.isEmpty(shareParams.shareType)) {
            return;
        }
        // The bitmap is copied into the static shareBitmap as a mutable bitmap and removed from
        // the params, so the params passed on no longer reference it. The copy happens before the
        // type check, so an unrecognised type still replaces shareBitmap without starting a
        // screen.
        if (shareParams.bitmap != null) {
            Bitmap bitmap = shareParams.bitmap;
            shareBitmap = bitmap.copy(bitmap.getConfig(), true);
            shareParams.bitmap = null;
        }
        if (TextUtils.equals(shareParams.shareType, "wx")) {
            WxShareActivity.start(context, shareParams);
        } else if (TextUtils.equals(shareParams.shareType, "qq")) {
            QQShareActivity.start(context, shareParams);
        } else if (TextUtils.equals(shareParams.shareType, "sina")) {
            SinaShareActivity.start(context, shareParams);
        }
    }

    /**
     * Reads the cache directly rather than through create. It returns null until a proxy call has
     * cached an object under ShareManager's class name, and the cast fails if anything else is
     * stored under that key.
     */
    public static ShareManager getShareManager() {
        return (ShareManager) getInstance().serviceCache.get(ShareManager.class.getName());
    }

    public static PayChannel getPayChannel() {
        return getInstance().create(IPayService.class).getPayChannel();
    }

    public static void injectPay(PayAdapter adapter, Retrofit retrofit, String target) {
        // Passes the same Retrofit as both the alipay and the wxpay instance.
        injectPay(adapter, retrofit, retrofit, target);
    }

    /**
     * 注册支付服务
     *
     * @param adapter    回调接口
     * @param alipay     支付宝服务retrofit
     * @param wxpay      微信服务retrofit
     * @param wechatName 用户wechat
     */
    public static void injectPay(PayAdapter adapter, Retrofit alipay, Retrofit wxpay, String wechatName) {
        // initPay receives the adapter and wechat name before createPayService receives the two
        // Retrofit instances.
        IPayService service = getInstance().create(IPayService.class);
        service.initPay(adapter, wechatName);
        service.createPayService(alipay, wxpay);
    }

    /**
     * 支付
     * 需要调用createPayService创建支付渠道的接口
     *
     * @param activity 支付依赖的页面activity 不能为null
     * @param payReq   支付请求参数
     * @param adapter  支付结果回调 是对IPayBase的抽象 支持的只有 alipay 和wxpay
     * @see PayReq 支付请求参数
     * <p>
     * 针对支付channel  只有 微信和支付宝的支付
     */
    @Deprecated
    public static void pay(FragmentActivity activity, PayReq payReq, PayAdapter adapter) {
        getInstance().create(IPayService.class).pay(activity, payReq, adapter);
    }

    /**
     * <code>payReq</code> 多支付创建订单的请求参数类
     */
    public static void payV2(FragmentActivity activity, PayReqV2 payReq, PayAdapter adapter) {
        getInstance().create(IPayService.class).payV2(activity, payReq, adapter);
    }


    /**
     * 通过低版本获取IMEI
     */
    public static void getLowIMEI() {
        // Goes through the same OAID service proxy as injectIMEI and is also the fallback
        // loginBeforeIMEI uses after a refusal when SIMULATOR_OPEN is true.
        getInstance().create(IOAIDService.class).getLowIMEI();
    }

    /**
     * 删除IMEI，防止手机串号
     */
    public static void refuseLowIMEI() {
        getInstance().create(IOAIDService.class).refuseLowIMEI();
    }

    public static void downloadOAIDPem(String url) {
        getInstance().create(IOAIDService.class).downloadPem(url);
    }

    /**
     * 释放IM
     */
    public static void closeIM() {
        // The no-network flag is cleared first, then the client is disconnected and only then
        // unregistered.
        IMClient.getIns().inactiveInfo.isNoNetwork = false;
        disconnectIM();
        unregisterIM();
    }

    public static void startIM() {
        IMClient.getIns().start("");
    }

    public static void disconnectIM() {
        IMClient.getIns().disconnect();
    }

    public static void unregisterIM() {
        IMClient.getIns().unregister();
    }

    @Deprecated
    public static void restartIM() {
        disconnectIM();
        startIM();
    }

    /**
     * 重启IM
     */
    public static void restartIM(Lock lock) {
        // The client is disconnected, started again with an empty argument, and only then bound to
        // the lock, so the lock is attached to the restarted client.
        disconnectIM();
        startIM();
        IMClient.getIns().bindLock(lock);
    }

    public static void resetIMKillStatus(boolean isNormal) {
        IMClient.getIns().resetKillStatus(isNormal);
    }

    public static boolean isIMNeedReconnect() {
        return IMClient.getIns().isNeedReconnect();
    }

    public static void setIMIdleTime(long idleTime) {
        IMClient.getIns().setAllIdleTime(idleTime);
    }

    /**
     * HTTP请求
     *
     * @param requestHandle 同请求绑定的生命周期
     * @param api           请求api
     * @param httpListener  请求结果回调
     * @param <T>           请求api中定义的documentedBean
     */
    public static <T> void get(LifecycleOwner requestHandle, IRequestApi api, OnHttpListener<T> httpListener) {
        // A null owner falls back to the application-wide lifecycle, so the request is not tied to
        // any screen. download and upload apply the same fallback.
        if (requestHandle == null) {
            requestHandle = ApplicationLifecycle.getInstance();
        }
        getInstance().create(IHttpService.class).get(requestHandle, api, httpListener);
    }

    /**
     * 文件下载
     *
     * @param requestHandle       同请求绑定的生命周期
     * @param url                 请求链接
     * @param file                下载存放的文件
     * @param downloadHttpAdapter 下载回调
     */
    public static void download(LifecycleOwner requestHandle, String url, String file, HttpDownloadAdapter downloadHttpAdapter) {
        if (requestHandle == null) {
            requestHandle = ApplicationLifecycle.getInstance();
        }
        getInstance().create(IHttpService.class).download(requestHandle, url, file, downloadHttpAdapter);
    }

    /**
     * 图片上传
     *
     * @param requestHandle 同请求绑定的生命周期
     * @param uploadType    请求数据
     * @param adapter       请求结果回调
     */
    public static void upload(LifecycleOwner requestHandle, UploadType uploadType, HttpAdapter adapter) {
        if (requestHandle == null) {
            requestHandle = ApplicationLifecycle.getInstance();
        }
        getInstance().create(IHttpService.class).upload(requestHandle, uploadType, adapter);
    }

    public static ChuckerInterceptor getChuckerInterceptor(Context context) {
        // Built once and shared. The context counts only on the first call and later contexts are
        // ignored. The collector is created with its notification turned off and keeps one hour of
        // data.
        if (chuckerInterceptor == null) {
            final ChuckerCollector chuckerCollector = new ChuckerCollector(context, false, RetentionManager.Period.ONE_HOUR);
            // Create the Interceptor
            chuckerInterceptor = new ChuckerInterceptor.Builder(context)
                    // The previously created Collector
                    .collector(chuckerCollector)
                    // The max body content length in bytes, after this responses will be truncated.
                    .maxContentLength(250_000L)
                    // List of headers to replace with ** in the Chucker UI
                    .redactHeaders("Auth-Token", "Bearer")
                    // Read the whole response body even when the client does not consume the response completely.
                    // This is useful in case of parsing errors or when the response body
                    // is closed before being read like in Retrofit with void return types.
                    .alwaysReadResponseBody(true)
                    .build();
        }
        return chuckerInterceptor;
    }


    /**
     * Resolves a proxy call to a cached helper whose class name comes from the interface's Helper
     * annotation. On first use the class is loaded by name. If a declared method carries
     * Singleton, that method is called statically with no arguments and its result is cached;
     * otherwise a new instance is made through the no-argument constructor. The call is then
     * invoked reflectively on that object, so the helper must implement the interface.
     */
    private Object invokeProxy(Class serviceClass, Object proxy, Method method, Object[] args) throws Throwable {
        LogUtil.v("invoke: " + method.getName());
        // toString is answered with null before any helper lookup, so logging or printing a proxy
        // never loads a helper class.
        if (TextUtils.equals(method.getName(), "toString")) {
            return null;
        }
        Helper helper = (Helper) serviceClass.getAnnotation(Helper.class);
        if (helper != null) {
            String helperName = helper.value();
            Object singleHelperObject = serviceCache.get(helperName);
            if (singleHelperObject == null) {
                synchronized (serviceCache) {
                    Class helperClass = Class.forName(helperName);
                    Method[] methods = helperClass.getDeclaredMethods();
                    if (methods != null) {
                        for (Method m : methods) {
                            Singleton singleton = m.getAnnotation(Singleton.class);
                            if (singleton != null) {
                                // The first Singleton method found wins. Its result is cached and
                                // the requested call is made and returned immediately.
                                singleHelperObject = m.invoke(null);
                                serviceCache.put(helperName, singleHelperObject);
                                return method.invoke(singleHelperObject, args);
                            }
                        }
                    }
                    singleHelperObject = helperClass.newInstance();
                    serviceCache.put(helperName, singleHelperObject);
                }
            }
            return method.invoke(singleHelperObject, args);
        }
        // Interfaces without a Helper annotation get null from every call, and a null result for a
        // primitive return type makes the proxy throw NullPointerException.
        return null;
    }

    /**
     * Each call returns a new proxy with no state of its own. All proxies of one interface share
     * the helper object cached in serviceCache.
     */
    public <T> T create(final Class<T> service) {
        //noinspection unchecked
        return (T) Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[]{service}, (proxy, method, args)
                        -> ComposeManager.this.invokeProxy(service, proxy, method, args));
    }

    static {
        // Loaded when the class is initialised, so the native getters below are linked before any
        // of them can be called.
        System.loadLibrary("composelib");
    }

    /**
     * Implemented in the composelib library. These are instance methods, so callers reach them
     * through getInstance().
     */
    public native String getSinaAppId();

    public native String getSinaRedirectUrl();

    public native String getSinaAppSecret();

    public native String getWechatAppId();

    public native String getWechatAppSecret();

    public native String getQQAppId();

    public static String HONOR_ORDER = "";

}
