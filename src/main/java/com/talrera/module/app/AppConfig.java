/*
 * Holds the app's network setup in static fields. switchEnvironment points every host at the
 * chosen environment's dispatch address. initRetrofit then builds the shared OkHttp client once
 * and one Retrofit per host, and it needs the hosts set. getDispatchAddress uses
 * App.dispatchRetrofit, so it comes after initRetrofit. Its answer sets the real hosts, the IM
 * address and the maintenance flag. It then rebuilds every Retrofit instance on the new hosts.
 */
package com.talrera.module.app;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talrera.bean.DispatchJsonEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.LUtils;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.repository.AppDatabase;
import com.talrera.voicebroadcast.BuildConfig;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 环境配置：各环境的调度地址，调度服务返回的接口域名、IM地址和H5页面地址，以及各个Retrofit实例。
 */
public class AppConfig {

    public enum Environment {
        TEST, OPERATION
    }

    /**
     * Picks which DISPATCH_ setting switchEnvironment reads; a change takes effect at the next
     * switchEnvironment.
     */
    public static Environment environment = Environment.TEST;
    /**
     * Also decides whether initRetrofit adds the interceptor from
     * ComposeManager.getChuckerInterceptor.
     */
    public static boolean APP_SHOW_TEST_DIALOG = BuildConfig.DEBUG;
    /**
     * Built once by initRetrofit and given to every Retrofit instance, so they all share its
     * timeouts, interceptors and connection pool.
     */
    public static OkHttpClient zww_client;

    // 接口域名，调度服务返回前都指向调度地址
    public static String API_URL;
    public static String MALL_URL;
    public static String CHARGE_URL;
    public static String LOG_URL;
    public static String EXPRESS_URL;
    public static String PHPAPI;
    public static String RTMP_DNS;
    public static String RTMP_IP_ADDRESS;

    // H5页面
    public static String H5_URL;
    public static final String H5MALL = "client/mall/index";
    public static String H5NewWelfare = "";
    public static String H5RECHARGE;
    public static String H5Kefu;
    public static String H5AfterSale;
    public static String FS_RECORD;
    public static String APP_LOGO;
    public static String USERAGREEMENT_URL;
    public static String PRIVACY_USERAGREEMENT_URL;
    public static String H5_SHARE_BOX;
    public static String H5_SHARE_FANSHANG;

    /**
     * The dispatch address of each environment is a setting named DISPATCH_TEST / DISPATCH_OPERATION:
     * an MMKV value of that name wins over the manifest meta-data of the same name.
     */
    public static void switchEnvironment() {
        String key = "DISPATCH_" + environment.name();
        // decodeString returns the stored MMKV value if there is one, else the default given here,
        // which is the meta-data value or "" when that is absent too. Example: environment TEST
        // reads the key DISPATCH_TEST.
        MyConstants.DISPATCH_1 = MMKV.defaultMMKV().decodeString(key, LUtils.getMetaValue(App.mContext, key));
        MyConstants.DISPATCH_ADDRESS = MyConstants.DISPATCH_1;
        String host = MyConstants.DISPATCH_ADDRESS;
        // Until the dispatch answer arrives, the API hosts and the web host are all the dispatch
        // address itself.
        setHosts(host, host, host, host, host, host, host);
    }

    /**
     * The parameters run api, mall, charge, php, log, express, web, with php before log unlike the
     * fields. Pages are built as web plus a path, so web must end with "/", which Retrofit also
     * demands of a base URL.
     */
    private static void setHosts(String api, String mall, String charge, String php, String log, String express, String web) {
        API_URL = api;
        MALL_URL = mall;
        CHARGE_URL = charge;
        PHPAPI = php;
        LOG_URL = log;
        EXPRESS_URL = express;
        H5_URL = web;
        H5RECHARGE = web + "client/recharge/index";
        H5Kefu = web + "client/kefu/index";
        H5AfterSale = web + "client/afterSale/index";
        FS_RECORD = web + "client/fanshang/record";
        APP_LOGO = web + "static/logo.png";
        // The five %s slots are for String.format, in the order uid, dollId, key, time, platform.
        H5_SHARE_BOX = web + "client/share_box/index?uid=%s&dollId=%s&key=%s&time=%s&platform=%s";
        H5_SHARE_FANSHANG = web + "client/share_fanshang/index?uid=%s&dollId=%s&key=%s&time=%s&platform=%s";
        // The agreement pages hang off the php host, not the web host.
        USERAGREEMENT_URL = php + "protocol/userAgreement";
        PRIVACY_USERAGREEMENT_URL = php + "protocol/privacyAgreement";
    }

    public static void initRetrofit() {
        // Only the first call builds the client; later calls, such as the one from applyDispatch,
        // reuse it and just rebuild the Retrofit instances.
        if (zww_client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    // 登录后的请求都带上sessionId
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String sid = Account.curSid();
                        // curSid is read on every request, so a login or logout after the client
                        // is built still takes effect; with no session id the request goes out
                        // unchanged.
                        return chain.proceed(TextUtils.isEmpty(sid) ? request : request.newBuilder().header("sessionId", sid).build());
                    })
                    .addInterceptor(chain -> App.httpLogInterceptor == null ? chain.proceed(chain.request()) : App.httpLogInterceptor.intercept(chain));
            if (APP_SHOW_TEST_DIALOG) {
                // Added after the other two, so it sees requests with the sessionId header already
                // set.
                builder.addInterceptor(ComposeManager.getChuckerInterceptor(App.mContext));
            }
            zww_client = builder.build();
        }
        // Every call makes new instances; services created from the previous ones keep their old
        // base URL.
        App.dispatchRetrofit = build(MyConstants.DISPATCH_ADDRESS);
        App.retrofit = build(API_URL);
        App.ipv6Retrofit = build(API_URL);
        App.activateRetrofit = build(API_URL);
        App.phpRetrofit = build(PHPAPI);
        App.chargeRetrofit = build(CHARGE_URL);
        App.mallRetrofit = build(MALL_URL);
        App.logRetrofit = build(LOG_URL);
        App.expressRetrofit = build(EXPRESS_URL);
    }

    private static Retrofit build(String baseUrl) {
        // callbackExecutor posts through a main-looper Handler, so every response callback of
        // these instances runs on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit's baseUrl throws for a null or malformed URL, so the hosts must be set before
        // initRetrofit.
        return new Retrofit.Builder().baseUrl(baseUrl).client(zww_client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }

    public static void getDispatchAddress() {
        getDispatchAddress(null);
    }

    /**
     * Asks the dispatch service for the hosts, then rebuilds the Retrofit instances on them; done runs after the answer.
     */
    public static void getDispatchAddress(Runnable done) {
        // The request carries App.curVersion and the package name.
        App.dispatchRetrofit.create(IAppConfigModel.class)
                .getDispatchAddress(App.curVersion, App.mContext.getPackageName())
                .enqueue(new Tcallback<BaseEntity<DispatchJsonEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<DispatchJsonEntity> res, int code) {
                        // Only a code above 0 with an info map changes anything; otherwise the
                        // hosts stay as they were.
                        if (code > 0 && res.data.getInfoMap() != null) {
                            applyDispatch(res.data);
                        }
                        // done runs after every answer, whether or not the hosts changed.
                        if (done != null) {
                            done.run();
                        }
                    }
                }.showToast(false));
    }

    private static void applyDispatch(DispatchJsonEntity entity) {
        DispatchJsonEntity.InfoMapBean map = entity.getInfoMap();
        MyConstants.IM_HOST = map.imIp;
        MyConstants.IM_PORT = Integer.parseInt(map.getImPort());
        // Maintenance is on for any non-empty value except "0": "1" turns it on, while "" and "0"
        // leave it off.
        App.isMaintain = !TextUtils.isEmpty(map.getMainTain()) && !"0".equals(map.getMainTain());
        RTMP_DNS = map.rtmpDomain;
        RTMP_IP_ADDRESS = map.getWap();
        // Following setHosts' order, charge gets dollPhpApi and php gets getPhpApi.
        setHosts(map.java, map.getDomain(), map.dollPhpApi, map.getPhpApi(), map.logs, map.expressUrl, map.newWebDomain);
        // Run after setHosts so the rebuilt Retrofit instances use the new hosts.
        initRetrofit();
        if (entity.getVersionInfo() != null) {
            // Sticky, so a screen that registers on EventBus later still receives the version
            // info.
            EventBus.getDefault().postSticky(MsgEvent.obtain(MyConstants.EVENT_APP_UPDATE, entity.getVersionInfo()));
        }
    }

    /**
     * 登录后创建本地数据库；各表按用户id区分数据
     */
    public static void initDataBase(String userId) {
        AppDatabase.getInstance(App.mContext);
    }
}
