/*
 * Application object that publishes itself and its context through static fields, then builds
 * account data, cache paths and the selected server environment in onCreate. Heavier setup
 * (network receiver, push handling, live-video licence, logging, image cache, screen
 * classification and the activity lifecycle hook) lives in delayRun. Activities add and remove
 * themselves in the static myActivities list, and the clean methods use it to finish groups of
 * screens and then reopen home or login. A started-minus-stopped counter detects moves between
 * background and foreground, and on return it can restart from the welcome screen or reconnect
 * messaging. initPay plugs payment callbacks into the shared payment layer, reading and writing
 * switch data on the static account.
 */
package com.talrera.module.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDexApplication;

import com.talrera.bean.ActInfo;
import com.talrera.bean.Data;
import com.talrera.bean.GlobalNoticeData;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.im.IgnorFirstConnect;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.HelperAdapter;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MiniDialogActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.main.CatchDollFragment;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.module.wwj.GameState;
import com.talrera.module.wwj.RestartGameRunner;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.HomeListener;
import com.talrera.util.LogUtil;
import com.talrera.util.QuietLoginRunner;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.dorsavik.minisdk.MiniManager;
import com.dorsavik.push.MessageClickAdapter;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.logging.HttpLoggingInterceptor;

import org.litepal.LitePal;

import retrofit2.Retrofit;

public class App extends MultiDexApplication implements IgnorFirstConnect {

    /**
     * Set in onCreate; code everywhere reaches the application through this field and mContext, so
     * neither is usable before onCreate has run.
     */
    public static App app;
    /**
     * Process-wide account; onCreate gives it a fresh Data object, whose switchData is later read
     * and filled by the payment callbacks in initPay.
     */
    public static Account myAccount = new Account();
    public static final int LOGIN_TYPE_MEACH = 1;
    public static final int LOGIN_TYPE_FACEBOOK = 2;
    public static final int LOGIN_TYPE_TWITTER = 3;
    public static final int LOGIN_TYPE_SINA = 4;
    public static final int LOGIN_TYPE_TENCENT = 5;
    public static final int LOGIN_TYPE_WEIXIN = 6;
    public static String IMAGE_DOWANLOAD_PREFIX = "http://img.app.example/";  //图像下载的网址前缀
    public static String LOADIMAGE_URL = IMAGE_DOWANLOAD_PREFIX + "/MediaServerMblove/servlet/Proxy/PhotoServlet/";
    public static final int MARK_DURATION = 10023;

    public static Context mContext;
    /**
     * Number of activities currently started minus those stopped; 1 after an increment means the
     * app just came to the foreground, and 0 after a decrement means it just went to the
     * background.
     */
    public AtomicInteger mAtomicInteger = new AtomicInteger();

    /**
     * Filled from the default display in delayRun; stays 0 until then.
     */
    public static float density = 0;
    /**
     * True when height divided by width is greater than 16/9, i.e. screens taller than a classic
     * 16:9 panel.
     */
    public static boolean isFullScreenPhone = false;
    public static int screen_width;
    public static int screen_height;

    /**
     * Queue of global float-screen notices waiting to be shown.
     */
    public LinkedList<GlobalNoticeData.GloBalInfo> floatQueue = new LinkedList<>();     //飘屏队列
    public FragmentActivity hfActivity = null;
    public static Retrofit retrofit;
    public static Retrofit phpRetrofit;
    public static Retrofit dispatchRetrofit;
    public static Retrofit chargeRetrofit;
    public static Retrofit mallRetrofit;
    public static Retrofit ipv6Retrofit;
    public static Retrofit logRetrofit;
    private ConnectReceiver connectReceiver;
    public static Retrofit expressRetrofit;
    public static Retrofit activateRetrofit;
    static HttpLoggingInterceptor httpLogInterceptor;
    /**
     * Registry of live activities, filled through addActivity and emptied through remove and the
     * clean methods; the clean methods finish screens by class simple name taken from this list.
     */
    public static ArrayList<Activity> myActivities = new ArrayList<>();
    public static String curVersion = "V1.0.0";
    public static String downLoadUrl = "";
    public static String platForm = "Android";
    public static String system = "phone";
    /**
     * Seconds the app may stay in the background before returning to it restarts from the welcome
     * screen; -1 turns the check off.
     */
    public static long adTimeInterval = -1;
    /**
     * Epoch seconds when the started-activity count last fell to 0; -1 until the app has first
     * gone to the background.
     */
    public static long beginTime = -1;
    public static final long recordDuration = 2000;
    public static boolean isStartRecordDuration;
    public static boolean hasPressedKeyHome;
    public static String qiNiuUploadUrl = "https://upload.app.example/upload_key";
    public static List<ActInfo> buyList = new ArrayList<>();
    /**
     * Holds the payment helper handed to onPayJumpBeforeV2 so it outlives that callback while the
     * mini dialog screen runs.
     */
    public static HelperAdapter helperAdapter = null;
    public static boolean isMaintain;

    /**
     * Lifecycle hook that keeps mAtomicInteger in step and acts on background and foreground
     * transitions; delayRun registers it.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtil.i("在App中调用 onActivityCreated ");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogUtil.i("在App中调用 onActivityStarted ");
            int count = mAtomicInteger.incrementAndGet();
            LogUtil.i("到前台，count:" + count + "-beginTime:" + beginTime + "-adTimeInterval" + adTimeInterval);
            // Only the first started activity after a full background counts as a return to the
            // foreground; moving between screens leaves the count above 1.
            if (count == 1) {
                // Both values must have been set, so the check stays off until the app has gone to
                // the background once and an interval has been configured.
                if (beginTime > -1 && adTimeInterval > -1) {
                    hasPressedKeyHome = false;
                    long nowTime = System.currentTimeMillis() / 1000;
                    LogService.writeLog(mContext, "回到前台nowTime->" + nowTime + "--beginTime->" + beginTime);
                    // Example: interval 300, background at second 1000, return at 1350; 350 >=
                    // 300, so the welcome screen is launched again.
                    if ((nowTime - beginTime) >= adTimeInterval)
                    {
                        LogService.writeLog(mContext, "退回后台后已经超过了这个规定的时间adTimeInterval>>" + adTimeInterval + "重新从启动页进入");
                        WelcomeActivity.start(mContext, true);
                    }
                }
            }
            if (count == 1) {
                // On the same foreground return, messaging is restarted only if it reports a
                // reconnect is needed and a session id exists, and the kill flag set when home was
                // destroyed is cleared either way.
                if (ComposeManager.isIMNeedReconnect()) {
                    if (!TextUtils.isEmpty(Account.curSid())) {
                        ComposeManager.restartIM(QuietLoginRunner.lock);
                    }
                }
                ComposeManager.resetIMKillStatus(false);
            }
            LogUtil.dx("onActivityStarted :监测进程页面数目" + count + "--" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogUtil.i("在App中调用 onActivityResumed ");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LogUtil.i("在App中调用 onActivityPaused ");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogUtil.i("在App中调用 onActivityStopped ");
            int count = mAtomicInteger.decrementAndGet();
            // Records the moment the last visible activity stopped; the foreground check measures
            // elapsed time from here.
            if (count == 0) {
                beginTime = System.currentTimeMillis() / 1000;
            }
            LogUtil.dx("onActivityStopped :监测进程页面数目" + count + "--" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            int count = mAtomicInteger.get();
            // Destroying the home screen closes messaging, marks it as killed and closes the mini
            // runtime; other activities only log the current count.
            if (activity.getClass().getSimpleName().equals("HomeActivity")) {
                ComposeManager.closeIM();
                ComposeManager.resetIMKillStatus(true);
                MiniManager.getInstance().closeUni();
            }
            LogUtil.dx("onActivityDestroyed :监测进程页面数目" + count + "--" + activity.getClass().getSimpleName());
        }
    };

    /**
     * Duplicates are ignored, so an activity appears at most once. The log text is the part of
     * toString between the last dot and the '@', e.g. "com.x.HomeActivity@1a2b" gives
     * "HomeActivity".
     */
    public static void addActivity(Activity ac) {
        if (!myActivities.contains(ac)) {
            myActivities.add(ac);
            String con = ac.toString();
            LogUtil.d("当前加入的界面为:" + con.substring(con.lastIndexOf(".") + 1, con.indexOf("@")));
        }
    }

    /**
     * Finds this process's name by matching its pid in the running-process list; returns an empty
     * string if no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * Creates the icon and image directories if absent; it depends on ICON_PATH and SAVE_PIC_PATH
     * having been set in onCreate. Failures are only printed.
     */
    public static void checkVoiceLiveDir() {
        try {
            File roomFile = new File(ICON_PATH);
            if (!roomFile.exists()) {
                roomFile.mkdirs();
            }
            File fChatDir = new File(SAVE_PIC_PATH);
            if (!fChatDir.exists()) {
                fChatDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        app = this;
        // The compose layer is initialised first, before the account data and environment below.
        ComposeManager.initZygote(this);
        Data data = new Data();
        myAccount.setData(data);


        // Both paths sit under the app's external cache directory and must be set before
        // checkVoiceLiveDir runs.
        ICON_PATH = app.getExternalCacheDir().getPath() + "/Icons";
        SAVE_PIC_PATH = app.getExternalCacheDir().getPath() + "/Images";
        try {
            // A saved environment name overrides the default. An unknown name makes valueOf throw;
            // the catch prints it and leaves AppConfig.environment unchanged.
            String tempEnvironment = MMKV.defaultMMKV().decodeString("environment_selecet", "");
            if (!TextUtils.isEmpty(tempEnvironment)) {
                AppConfig.environment = AppConfig.Environment.valueOf(tempEnvironment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switching runs after the stored choice is applied and before the network clients are
        // built, so both calls see the chosen environment.
        AppConfig.switchEnvironment();
        AppConfig.initRetrofit();
    }

    public static String ipv6 = "";


    /**
     * True only when this pid's process name equals the package's declared main process name, so
     * secondary processes get false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public void delayRun() {
        // Prefixes the manifest version name with "V"; an empty string results in just "V" if the
        // package lookup fails.
        curVersion = "V" + getVerName(this);
        //网络监测
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Passing true makes the receiver skip its first delivery; the connectivity broadcast is
        // sticky, so registering delivers the current state at once and that report is not treated
        // as a change.
        connectReceiver = new ConnectReceiver(true);
        registerReceiver(connectReceiver, intentFilter);
        ComposeManager.init(new MessageClickAdapter() {
            @Override
            public void onNotificationMessageClicked(Context context, String message, boolean pushLink) {
                LogUtil.i(String.format("app:点击了推送,message=%s", message), true);
                // For a link push the URL is only stored in MyConstants.Push_Jump_Url for later
                // handling; otherwise the message is processed right away.
                if (pushLink) {
                    MyConstants.Push_Jump_Url = message;
                } else {
                    APPUtils.dealUrl(context, message);
                }
            }
        });
        // Licence URL and key are read from manifest meta-data, not from code.
        String TENCENT_LIVE_LICENCE_URL = LUtils.getMetaValue(this, "TENCENT_LIVE_LICENCE_URL");
        String TENCENT_LIVE_LICENCE_KEY = LUtils.getMetaValue(this, "TENCENT_LIVE_LICENCE_KEY");
        TXLiveBase.getInstance().setLicence(this, TENCENT_LIVE_LICENCE_URL, TENCENT_LIVE_LICENCE_KEY);
        TXLiveBase.setListener(new TXLiveBaseListener() {
            @Override
            public void onLicenceLoaded(int result, String reason) {
                LogUtil.d("证书初始化成功");
            }
        });
        // The download channel doubles as the value reported in downLoadUrl and as downFrom in
        // payment requests.
        downLoadUrl = ComposeManager.getChannel();
        // HTTP logging goes through logHttpMessage at BASIC level, which records request and
        // response lines but no headers or bodies.
        httpLogInterceptor = new HttpLoggingInterceptor(App::logHttpMessage);
        httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        AppConfig.getDispatchAddress();

        LitePal.initialize(this);

        LogUtil.i("--curVersion---" + curVersion);
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)//（可选）是否显示线程信息。 默认值为true
                .methodCount(0)// （可选）要显示的方法行数。 默认2
                .methodOffset(0)// （可选）隐藏内部方法调用到偏移量。 默认5
                .build();
        // Existing adapters are cleared first so repeated setup does not print every line twice;
        // the adapter below logs every priority and tag.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });

        // Configuration for ImageUtils info
        try {
            // Thread priority is NORM_PRIORITY - 2, i.e. 3. Images are cached with a 20 MB weak
            // memory cache and a 200 MB disk cache, and file names are MD5 hashes of the URL.
            // Setup errors are printed and loading stays uninitialised.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                    .threadPriority(Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new WeakMemoryCache()).memoryCacheSize(20 * 1024 * 1024)
                    .diskCacheSize(200 * 1024 * 1024)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
            ImageLoader.getInstance().init(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkVoiceLiveDir();

        //获取屏幕，设置屏幕类型
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        App.density = dm.density;
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        // Ratio of height to width in pixels decides the screen class below.
        float pix = (screen_height * 1.0f / screen_width);

        LogUtil.d("---screen_width---" + screen_width + "--screen_height-" + screen_height + "--pix---" + pix);
        isFullScreenPhone = pix > (16f / 9f);

        // Examples: 2400x1080 gives 2.22, above 1.96, so FULL; 2040x1080 gives 1.89, above 16/9
        // but not 1.96, so MEDIUM; 1920x1080 gives 16/9 exactly, not greater, so SMALL.
        if(pix>1.96f){
            //2230/1125
            MyContext.gameState.setScreenType(GameState.ScreenType.FULL);
        } else if (pix>(16f / 9f)){
            //2160/1080
            MyContext.gameState.setScreenType(GameState.ScreenType.MEDIUM);
        } else{
            MyContext.gameState.setScreenType(GameState.ScreenType.SMALL);
        }

        new HomeListener(this).registerListener();// 监听home键


        // Unregistering first means calling delayRun again leaves one registration instead of two;
        // removing an unregistered callback does nothing.
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        overrideSerifFont();

        LUtils.checkOpenNotKeepActivity(this);
    }

    /**
     * Receiver for connectivity broadcasts that optionally swallows the first delivery and sends
     * the rest to handleNetworkChange.
     */
    private class ConnectReceiver extends BroadcastReceiver {

        private boolean ignoreFirst;

        public ConnectReceiver() {
            ignoreFirst = true;
        }


        public ConnectReceiver(boolean theFirst) {
            ignoreFirst = theFirst;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is cleared on the first call, so only one broadcast is ever skipped.
            if (ignoreFirst) {
                ignoreFirst = false;
                return;
            }
            String action = intent.getAction();
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                handleNetworkChange();
            }
        }
    }

    /**
     * Posts a network-change event carrying false when there is no active or connected network and
     * true otherwise; nothing is posted if the connectivity service is missing.
     */
    private void handleNetworkChange() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_NetWork_Change, false));
                LogService.writeLog(this, "网络已断开连接");
                // The toast only appears while at least one tracked activity exists, so no message
                // shows with no screen open.
                if (App.myActivities != null && !App.myActivities.isEmpty()) {
                    ToastUtil.show("当前网络异常，请检查网络");
                }
            } else {
                LogService.writeLog(this, "网络已正常连接");
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_NetWork_Change, true));
            }
        }
    }

    private static void logHttpMessage(String message) {
        //打印retrofit日志
        LogUtil.i("retrofit:" + message);
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating; with density 3.0, 100 px gives 33.33 +
     * 0.5, so 33 dp.
     */
    public static int px2dp(float pxValue) {
        return (int) (pxValue / mContext.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Zero returns early; otherwise rounds like px2dp, e.g. 10 dp at density 2.75 gives 27.5 +
     * 0.5, so 28 px.
     */
    public static int dip2px(float dipValue) {
        if (dipValue == 0) {
            return 0;
        }
        return (int) (dipValue * mContext.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Resource id 0 means no dimension and returns 0; otherwise getDimension's pixel value is
     * truncated, not rounded.
     */
    public static int dip2pxDimen(@DimenRes int id) {
        if (id == 0) {
            return 0;
        }
        return (int) app.getResources().getDimension(id);
    }

    public static String ICON_PATH = "";
    public static final String ICON_DOWNLOAD_SERVERLET = "/MediaServerMblove/servlet/Proxy/PhotoServlet/";
    public static String SAVE_PIC_PATH = "";

    /**
     * 关闭除homeActivity外的所有activity
     */
    public static void cleanActivityToHome(Context context, Class clas) {
        // A null target falls back to CatchDollFragment's class, which is sent to home in the
        // "class" extra.
        if (clas == null)
            clas = CatchDollFragment.class;
        // Activities are finished and collected first, then removed in a second loop; removing
        // inside the for-each would throw ConcurrentModificationException.
        ArrayList<Activity> temp = new ArrayList<>();
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity ac : myActivities) {
                if (!ac.getClass().getSimpleName().equals("HomeActivity")) {
                    temp.add(ac);
                    ac.finish();
                }
            }
            for (Activity ac : temp) {
                myActivities.remove(ac);
            }
        }
        temp.clear();
        // Home is relaunched only if something is left in the list after the non-home screens are
        // removed, which means a HomeActivity was registered.
        if (myActivities.size() > 0) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("class", clas);
            context.startActivity(intent);
        }
    }

    public static boolean needKill = false;

    // 退出除了登陆界面
    public static void cleanAndFromH5(Context context) {
        // Finishes every screen except login screens; if none remained, a new login screen is
        // opened with the "action_outlogin" action.
        needKill = false;
        ArrayList<Activity> temp = new ArrayList<>();
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity ac : myActivities) {
                if (!ac.getClass().getSimpleName().equals("LoginActivity")) {
                    temp.add(ac);
                    ac.finish();
                }
            }
            for (Activity ac : temp) {
                myActivities.remove(ac);
            }
        }
        temp.clear();
        if (myActivities.size() == 0) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setAction("action_outlogin");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // 退出所有界面
    public static void cleanBeforeKick() {
        // Finishes and unregisters every tracked activity and opens nothing afterward.
        needKill = false;
        ArrayList<Activity> temp = new ArrayList<>();
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity ac : myActivities) {
                temp.add(ac);
                ac.finish();

            }
            for (Activity ac : temp) {
                myActivities.remove(ac);
            }
        }
        temp.clear();

    }

    // 退出除了登陆界面
    public static void cleanAndKick(Context context) {
        // Same as cleanAndFromH5 but the new login screen is opened without an action.
        needKill = false;
        ArrayList<Activity> temp = new ArrayList<>();
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity ac : myActivities) {
                if (!ac.getClass().getSimpleName().equals("LoginActivity")) {
                    temp.add(ac);
                    ac.finish();
                }
            }
            for (Activity ac : temp) {
                myActivities.remove(ac);
            }
        }
        temp.clear();
        if (myActivities == null || myActivities.size() == 0) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static void cleanWaWaRoom(GameState.RoomType roomType) {
        ArrayList<Activity> temp = new ArrayList<>();
        String roomClass;
        // AGROA_LIVE targets WaWaLiveRoomActivity; every other room type targets
        // WawaLiveAgoraActivity. Only activities with that exact simple name are finished and
        // removed.
        switch (roomType) {
            case AGROA_LIVE:
                roomClass = "WaWaLiveRoomActivity";
                break;
            default:
                roomClass = "WawaLiveAgoraActivity";
                break;
        }
        if (myActivities != null && myActivities.size() > 0) {
            for (Activity ac : myActivities) {
                if (!ac.getClass().getSimpleName().equals(roomClass)) {
                    continue;
                }
                temp.add(ac);
                ac.finish();
            }
            for (Activity ac : temp) {
                myActivities.remove(ac);
            }
        }
        temp.clear();
    }

    /**
     * Finishes each non-null tracked activity, then System.exit(0) runs in finally, so the process
     * ends even if a finish throws. The list itself is not emptied.
     */
    public static void exitAllActivity() {
        try {
            for (Activity activity : myActivities) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
            System.exit(0);
        }
    }

    /**
     * Returns an empty string when the package cannot be found.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            String packageName = context.getPackageName();
            verName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Replaces the static Typeface.SERIF through reflection with the bundled Gilroy font, so code
     * reading SERIF afterward gets that font. On any failure the error is printed and the system
     * font stays.
     */
    private void overrideSerifFont() {
        try {
            Field serifField = Typeface.class.getDeclaredField("SERIF");
            serifField.setAccessible(true);
            serifField.set(null, Typeface.createFromAsset(mContext.getAssets(), "fonts/gilroy-bold-4.otf"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as any network entry is in CONNECTED state, printing each entry's state
     * and type before the check; no service or no entries gives false.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        if (networkInfo != null && networkInfo.length > 0) {
            for (int i = 0; i < networkInfo.length; i++) {
                System.out.println(i + "===状态===" + networkInfo[i].getState());
                System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
                if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String deeplink = "";



    public static RestartGameRunner restartGameRunner = new RestartGameRunner();

    /**
     * Null is ignored; the log name is cut from toString the same way as in addActivity.
     */
    public static void remove(Activity ac) {
        if (ac == null) {
            return;
        }
        myActivities.remove(ac);
        String con = ac.toString();
        LogUtil.d("当前销毁的界面为:" + con.substring(con.lastIndexOf(".") + 1, con.indexOf("@")));
    }

    /**
     * Builds the payment callbacks, flags test mode from the environment and hands them to the
     * compose layer with the main and charge clients.
     */
    public void initPay() {
        PayAdapter payAdapter = new PayAdapter() {
            @Override
            public boolean onPayInterrupt(FragmentActivity context, PayReq bean) {
                // While the app lock switch is off the payment goes on; while it is on, loading is
                // dismissed and true is returned to stop it.
                if (!App.myAccount.data.switchData.userAppLock) return false;

                // The teen-mode toast is skipped when the request jumps to the adult check.
                if (!bean.isJumpAdultCheck) {
                    ToastUtil.show("青少年模式已开启，无法充值！");
                }
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissLoadingProgress();
                }
                return App.myAccount.data.switchData.userAppLock;
            }

            @Override
            public void onPayBeforeV2Params(@Nullable PayReqV2 payReq) {
                super.onPayBeforeV2Params(payReq);
                if (payReq == null) {
                    return;
                }
                // Fills the request from app state; requestId is the millisecond timestamp, an
                // underscore and two random characters. mchId comes from switchData as last set by
                // onPayWxConfigDone.
                payReq.sessionId = Account.curSid();
                payReq.appname = mContext.getString(com.ruibin.szqq.R.string.q1);
                payReq.downFrom = ComposeManager.getChannel();
                payReq.version = App.curVersion;
                payReq.requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
                payReq.isOpenPost = true;
                payReq.remoteAddr = LUtils.getIpAddress(mContext);
                payReq.isShowMiniWxJump = true;
                payReq.mchId = myAccount.data.switchData.mchId;
            }

            @Override
            public void onPayJumpBeforeV2(@Nullable FragmentActivity context, int payType, @NonNull HelperAdapter helperAdapter) {
                super.onPayJumpBeforeV2(context, payType, helperAdapter);
                if (context == null) {
                    return;
                }
                // Type 1 uses the mini dialog at position 6 when the mini runtime is running,
                // otherwise the feedback dialog; type 28 always uses position 8. Other types do
                // nothing here.
                if (payType == 1) {
                    if (MiniManager.getInstance().isRunning()) {
                        App.helperAdapter = helperAdapter;
                        Intent intent = new Intent(context, MiniDialogActivity.class);
                        intent.putExtra("position", 6);
                        MiniManager.getInstance().startActivityForUni(intent);
                    } else {
                        ((BaseActivity) context).showWxFeedBackDialog(helperAdapter, false);
                    }
                } else if (payType == 28) {
                    App.helperAdapter = helperAdapter;
                    Intent intent = new Intent(context, MiniDialogActivity.class);
                    intent.putExtra("position", 8);
                    MiniManager.getInstance().startActivityForUni(intent);
                }
            }

            @Override
            public void onPayWxConfigDone(@Nullable PayConfigInfo info) {
                super.onPayWxConfigDone(info);
                if (info == null) {
                    return;
                }
                // Copies the WeChat and Alipay channel config from the server reply into the
                // account switches, so later requests in onPayBeforeV2Params use the new mchId.
                Data.SwitchData switchData = myAccount.data.switchData;
                switchData.wechatPay = info.wechatType;//微信支付通道
                switchData.payAppId = info.miniAppId;//小程序跳转appid
                switchData.firstPopFoldWechat = info.firstPopFoldWechat;//首次提示微信失败
                switchData.popFoldWechat = info.popFoldWechat;//每次提示失败
                switchData.miniName = info.miniName;
                switchData.zfbType = info.zfbType;//支付宝指定通道
                switchData.mchId = info.mchId;

            }

            @Override
            public void onPayH5(@Nullable FragmentActivity activity, @Nullable String url, boolean isDirectOpenFromPhone) {
                super.onPayH5(activity, url, isDirectOpenFromPhone);
                if (activity == null) {
                    return;
                }
                // Only a direct-open request is shown, in the in-app web view with mode 1;
                // otherwise nothing beyond the base call happens.
                if (isDirectOpenFromPhone) {
                    WebViewActivity.toWebView(activity, url, 1);
                }
            }

            @Override
            public void onCheckOrderMaxDone(@Nullable FragmentActivity activity, @Nullable String orderNo) {
                super.onCheckOrderMaxDone(activity, orderNo);
                if (activity == null) {
                    return;
                }
                // The order-limit notice goes to the mini dialog at position 5 with the order
                // number when the mini runtime is running, otherwise to the activity's own dialog.
                if (MiniManager.getInstance().isRunning()) {
                    Intent intent = new Intent(activity, MiniDialogActivity.class);
                    intent.putExtra("position", 5);
                    intent.putExtra("content", orderNo);
                    MiniManager.getInstance().startActivityForUni(intent);
                } else {
                    ((BaseActivity) activity).showCheckOrderMaxDialog(orderNo, false);
                }
            }
        };

        // Development mode is on only for the TEST environment.
        payAdapter.setDevelop(AppConfig.environment == AppConfig.Environment.TEST);
        ComposeManager.injectPay(payAdapter, retrofit, chargeRetrofit, Account.class.getName());

    }


}
