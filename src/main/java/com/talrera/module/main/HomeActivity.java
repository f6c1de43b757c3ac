/*
 * Hosts the main tabbed screen and runs the app's startup work after login. initData chooses a
 * login path: guest, silent token login through autoLogin, or a direct initAfterLogin.
 * initAfterLogin then restarts IM, prepares the mini-app package, the sensitive words and, in
 * business mode, the popup queue. queueAllDialogs registers every popup slot and loads the pay
 * list, whose callback starts requestPopupDialogs; each network reply there fills or clears its
 * numbered slot. Tabs switch between a two-tab normal set and a four-tab business set, rebuilt
 * from parallel arrays by refreshTab.
 */
package com.talrera.module.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.ActInfo;
import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.bean.Data;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.DriveTrafficInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.bean.EventTypes;
import com.talrera.bean.ExpireCoupon;
import com.talrera.bean.GameDebutInfo;
import com.talrera.bean.GlobalNoticeData;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.SensitiveInfo;
import com.talrera.bean.UserCouponIq;
import com.talrera.bean.YoungMode;
import com.talrera.bean.im.MyinfoDot;
import com.talrera.bean.im.ViewChangeIq;
import com.talrera.bean.other.AdLiteral;
import com.talrera.bean.other.AdServiceInfo;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.bean.other.PurchaseEntity;
import com.talrera.bean.other.QRCodeBaseInfo;
import com.talrera.bean.other.TomorrowWelfareInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.IMSignalInfo;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.im.IgnorFirstConnect;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.GlobalNoticeFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.HomeDialogManager;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.myinfo.MyFragmentV2;
import com.talrera.module.myinfo.MyInfoFragment;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.compose.util.AppExecutors;
import com.talrera.util.Base64;
import com.talrera.util.FormatUtils;
import com.talrera.util.HandlerAvatar;
import com.talrera.util.LogUtil;
import com.talrera.util.MMKVUtils;
import com.talrera.util.QuietLoginRunner;
import com.talrera.util.SensitiveWordsUtils;
import com.talrera.util.TransitionTime;
import com.talrera.view.FragmentTabHost;
import com.ruibin.szqq.R;
import com.dorsavik.minisdk.MiniManager;
import com.dorsavik.push.MixPushManager;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements IgnorFirstConnect {
    /**
     * Value of the "fromType" extra that makes onNewIntent rebuild the tabs for the current mode
     * and rerun initAfterLogin; any other value only selects a tab.
     */
    public static final int FROM_LOGIN_TYPE = 111;
    public static FloatInfo floatingModel;
    @BindView(com.lihang.R.id.contentPanel)
    FrameLayout contentPanel;
    @BindView(R.id.y8)
    public RelativeLayout rl_bottom_tab;
    @BindView(R.id.a48)
    FragmentTabHost tabhost;
    /**
     * Logical name of the selected tab, set by the tab-change listener to "main", "search",
     * "collection" or "myinfo"; the guest interception compares it with tabTags to return to the
     * previous tab.
     */
    public String position = "main";
    private LayoutInflater inflater;
    /**
     * Target translationY of the bottom bar when hidden; hideTabHost animates from 0 to it and
     * showTabHost back to 0.
     */
    private int hiddenOffsetY;
    private RegisterPackage registerPackage;
    /**
     * tabTitleIds, tabFragments, tabIconIds and tabTags are parallel arrays: refreshTab walks
     * tabFragments.length and indexes the other three at the same position, so any replacement set
     * must keep all four the same length and order.
     */
    private int[] tabTitleIds = {R.string.oc, R.string.q5};
    private Class tabFragments[] = {ShopMallNewFragment.class, MyInfoFragment.class};
    private int[] tabIconIds = {R.drawable.hh, R.drawable.hf};
    private String tabTags[] = {"main", "myinfo"};
    /**
     * True when the launching intent carried from_welcome_activity; initData then runs a silent
     * token login instead of calling initAfterLogin at once.
     */
    public boolean isAvoidLogin = false;
    private int unreadCount = 0;
    /**
     * Guards hideTabHost against running twice; it is set as soon as the hide animation starts and
     * cleared only inside the delayed runnable of showTabHost.
     */
    private boolean tabHostHidden = false;
    private Handler handler = new Handler();
    /**
     * Created in initData before any login path runs, because the login callbacks and the popup
     * requests all feed it.
     */
    public HomeDialogManager homeDailogManager;
    private boolean initialized = true; // 是否已初始化
    /**
     * Set while a silent login request is outstanding so that autoLogin drops further calls;
     * released at once on failure and one second after any response.
     */
    private boolean loginInProgress = false;
    /**
     * purchaseList and chargeActList only grow through addAll on each window-list reply, while
     * popActList is cleared and rebuilt from chargeActList every time.
     */
    private List<PurchaseEntity> purchaseList = new ArrayList<>();
    private List<ActInfo> chargeActList = new ArrayList<>();
    private List<ActInfo> popActList = new ArrayList<>();
    private MainActBaseInfo mainActInfo;
    private ExpireCoupon expireCoupon;
    private List<ExpireCoupon> couponSendList;
    /**
     * Records which tab set refreshTab last built; the login response and ViewChangeIq compare the
     * account view with it so tabs are rebuilt only on a real change.
     */
    private boolean isBusinessMode = false;
    private boolean welfareLoading; // 明日福利是否在加载中
    /**
     * Time in milliseconds of the last silent login started by an AutoReLogin event, used for the
     * five-second throttle.
     */
    private long lastReloginTime = 0;

    private void initMiniApp(String miniWgt) {
        // The package name is the text after the last slash; for "a/b/pkg" pos is 3 and subStr is
        // "pkg", and with no slash lastIndexOf gives -1 so the whole string is used.
        int pos = miniWgt.lastIndexOf("/");
        String subStr = miniWgt.substring(pos + 1);
        MiniManager.getInstance().setAppName(subStr);
        App.phpRetrofit.create(DollService.class).reqMiniMd5(subStr).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> result, int code) {
                // The expected MD5 is set only on a successful reply, but the download starts in
                // every case, including a failed or empty reply, since acceptNullData is on.
                if (code > 0) {
                    MiniManager.getInstance().setRealFileMD5(result.data);
                }
                MiniManager.getInstance().downloadRemoteUni(true);
                // A jump URL left pending by a push is opened once this request has answered, only
                // in business mode, and then cleared so it is not opened again.
                if (APPUtils.checkIsBusiness() && !TextUtils.isEmpty(MyConstants.Push_Jump_Url)) {
                    String url = MyConstants.Push_Jump_Url;
                    APPUtils.dealUrl(HomeActivity.this, url);
                    MyConstants.Push_Jump_Url = null;
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 请求各项和弹窗相关的数据
     */
    private void requestPopupDialogs() {
        // Issues six independent requests whose replies arrive in any order; each reply fills or
        // clears its slot in homeDailogManager using the slot numbers pushed in queueAllDialogs.
        // It runs only from onPayListLoaded, so the queue is already set up before any token
        // arrives.
        LogUtil.i("弹窗队列管理：开始请求弹框");

        // 游戏恢复
        App.retrofit.create(DollService.class)
                .reqGameRestore()
                .enqueue(new Tcallback<BaseEntity<GameRestoreMode>>() {
                    @Override
                    public void onCallback(BaseEntity<GameRestoreMode> result, int code) {
                        boolean isShow = false;
                        // The restore popup is wanted for status 3, 4, 5, 7 or 8; status 6 or 2,
                        // for example, leaves isShow false and the slot 11 token is cleared. When
                        // it is wanted and an update dialog is showing, the fragment tagged
                        // "update" is dismissed.
                        if (code > 0 && (result.data.status > 2 && result.data.status < 6 || result.data.status == 7 || result.data.status == 8)) {
                            isShow = true;
                            homeDailogManager.fillToken(result.data, 11);
                            if (homeDailogManager.isShowUpdate()) {
                                // 更新框是否存在，如果是，关闭更新框
                                Fragment fragment = getSupportFragmentManager().findFragmentByTag("update");
                                if (fragment != null && fragment instanceof UpdateDialog) {
                                    ((UpdateDialog) fragment).dismissAllowingStateLoss();
                                }
                            }
                        }
                        if (!isShow) {
                            homeDailogManager.clearToken(GameRestoreMode.class, 11);
                        }
                    }
                });

        // 流量弹窗
        App.retrofit.create(DollService.class)
                .reqDriveTrafficData()
                .enqueue(new Tcallback<BaseEntity<DriveTrafficInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<DriveTrafficInfo> result, int code) {
                        // With acceptNullData the reply can carry null data, so data is checked
                        // before slot 12 is filled.
                        if (code > 0 && result.data != null) {
                            homeDailogManager.fillToken(result.data, 12);
                        } else {
                            homeDailogManager.clearToken(DriveTrafficInfo.class, 12);
                        }
                    }
                }.acceptNullData(true));

        // The youth-mode popup is requested only when the account's switch data enables it;
        // otherwise slot 1 is cleared at once.
        if (App.myAccount.data.switchData.youngPop) {
            refreshYoungModeDialog();
        } else {
            homeDailogManager.clearToken(YoungMode.class, 1);
        }

        // 注册礼包
        App.retrofit.create(DollService.class)
                .reqUserRegisterData()
                .enqueue(new Tcallback<BaseEntity<RegisterPackage>>() {

                    @Override
                    public void onCallback(BaseEntity<RegisterPackage> result, int code) {
                        LogUtil.i("弹窗队列管理：请求到注册奖励");
                        if (code > 0) {
                            // The gift is also kept in the registerPackage field because
                            // requestDebutDialog reads it to suppress the debut popup.
                            registerPackage = result.data;
                            if (registerPackage != null) {
                                homeDailogManager.fillToken(registerPackage, 2);
                            } else {
                                homeDailogManager.clearToken(RegisterPackage.class, 2);
                            }
                        } else {
                            homeDailogManager.clearToken(RegisterPackage.class, 2);
                        }
                        // The debut request is chained after this reply, not sent in parallel, so
                        // that it can see whether a register gift was found.
                        requestDebutDialog();
                    }
                }.acceptNullData(true));

        // Seconds of this user's previous window-list request; "0" is sent when none has been
        // stored for the user.
        String oldRequestTime = MMKV.defaultMMKV().decodeString("main_wwj_act_request_time" + App.myAccount.data.userId, "0");

        // 首页弹窗列表
        App.retrofit.create(DollService.class)
                .reqWindowList(oldRequestTime)
                .enqueue(new Tcallback<BaseEntity<MainActBaseInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<MainActBaseInfo> result, int code) {
                        if (code > 0) {
                            mainActInfo = result.data;
                            // The new request time is stored in seconds as soon as a successful
                            // reply arrives, before the lists are processed.
                            MMKV.defaultMMKV().encode("main_wwj_act_request_time" + App.myAccount.data.userId,
                                    System.currentTimeMillis() / 1000 + "");
                            // 流失召回
                            if (mainActInfo.regression != null) {
                                homeDailogManager.fillToken(mainActInfo.regression, 10);
                            } else {
                                homeDailogManager.clearToken(RegisterPackage.class, 10);
                            }
                            // 商城商品
                            if (mainActInfo.getPurchaseItems() != null && !mainActInfo.getPurchaseItems().isEmpty()) {
                                purchaseList.addAll(mainActInfo.getPurchaseItems());
                            }
                            if (mainActInfo.getChargeWindow() != null) {
                                chargeActList.addAll(mainActInfo.getChargeWindow()); // 充值后弹窗活动
                            }
                            chargeActList.addAll(mainActInfo.getActivity()); // 首页活动弹窗

                            expireCoupon = mainActInfo.getCoupon(); // 到期优惠券
                            couponSendList = mainActInfo.couponSend; // 赠送优惠券

                            // popActList is rebuilt from scratch on each reply, while
                            // chargeActList keeps what earlier replies added.
                            popActList.clear();
                            if (chargeActList != null && !chargeActList.isEmpty()) {
                                for (ActInfo actInfo : chargeActList) {
                                    // The previous show time is read per user and action id, then
                                    // the current time is written back whatever the outcome, so
                                    // the next frequency check counts from this request. Actions
                                    // positioned "home" never enter the popup list.
                                    String lastShowTime = MMKV.defaultMMKV().decodeString(App.myAccount.data.userId + actInfo.getId(), "");
                                    String frequency = actInfo.getFrequency();
                                    actInfo.setLastTime(System.currentTimeMillis() / 1000 + "");
                                    // 位置为home的活动不进入弹窗队列
                                    if (TransitionTime.needShowAct(lastShowTime, frequency, 0) && !TextUtils.equals("home", actInfo.getPosition())) {
                                        popActList.add(actInfo);
                                    }
                                    MMKV.defaultMMKV().encode(App.myAccount.data.userId + actInfo.getId(), actInfo.getLastTime());
                                }
                            }

                            // prepareActivityDialogs reads the popActList built just above, and
                            // dealCouponSend uses the couponSendList and expireCoupon fields set
                            // above, so both must come after them.
                            prepareActivityDialogs();

                            dealCouponSend(couponSendList);
                        }
                    }
                });

        // 客服弹窗: the home's pop-up ad, or none
        App.retrofit.create(DollService.class)
                .reqAdService(AdLiteral.app, AdLiteral.Position.Person.ordinal(), AdLiteral.Scene.None.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                        // Only the first entry of popUpList is offered to slot 8; a missing or
                        // empty list clears the slot.
                        if (code > 0 && result.data != null && !APPUtils.isListEmpty(result.data.popUpList)) {
                            homeDailogManager.fillToken(result.data.popUpList.get(0), 8);
                        } else {
                            homeDailogManager.clearToken(AdServiceInnerInfo.class, 8);
                        }
                    }
                }.acceptNullData(true));
    }


    /**
     * Fallback source for the sensitive words. It reads only the first line of the bundled asset,
     * stores it under the same key as the downloaded list and splits it on commas, so "a,b,c"
     * yields three words. On an error it only logs, and no word list is initialised here; the
     * stream is closed in finally.
     */
    private void loadSensitiveWordsFromAssets() {
        AssetManager am = App.mContext.getAssets();
        InputStream is = null;
        StringBuffer buffer = new StringBuffer();
        try {
            is = am.open("senstiveword.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            buffer.append(reader.readLine());
            String words = buffer.toString();
            MMKV.defaultMMKV().encode("save_sensitive_world", words);
            SensitiveWordsUtils.init(Arrays.asList(words.split(",")));
            LogService.writeLog(App.mContext, "读取本地敏感词成功");
        } catch (Exception e) {
            LogService.writeLog(App.mContext, "解析敏感词文件失败 " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the indicator for tab index from tabIconIds and tabTitleIds, so index must be valid
     * in both arrays.
     */
    private View createTabView(final int index) {
        View view = inflater.inflate(R.layout.g5, null);
        ImageView icon = (ImageView) view.findViewById(com.lihang.R.id.icon);
        icon.setImageResource(tabIconIds[index]);

        TextView tvTitle = (TextView) view.findViewById(com.lihang.R.id.title);
        tvTitle.setText(tabTitleIds[index]);
        return view;
    }

    /**
     * 根据指定娃娃类型找到在列表的索引
     */
    private int findDollTypeIndex(List<DollTypeItemInfo> data, String type) {
        // Returns the first position whose doll type equals type, or 0 when none does; for types
        // [x, y, z], "y" gives 1 and "w" gives 0, the same result as a match at the head.
        int index = 0;
        for (int i = 0; i < data.size(); i++) {
            DollTypeItemInfo itemInfo = data.get(i);
            if (TextUtils.equals(itemInfo.getDollType(), type)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Splits popActList into charge popups (popType 2) and half-screen popups (any other popType),
     * then fills or clears slots 4 and 5. An action enters App.buyList only with popType 2 and
     * once a purchase match has been seen for it or an earlier action. For example, [A: popType 2
     * with a matching price id, B: popType 1] gives buyList [A] and half-screen list [B].
     */
    private void prepareActivityDialogs() {
        // With no activity popup the lists below stay empty and tokens 4 and 5 are cleared.
        App.buyList.clear();
        // 一旦匹配到内购商品，后续活动都沿用该标记
        boolean isPurchaseContained = false;
        for (ActInfo actInfo : popActList) {
            for (PurchaseEntity entity : purchaseList) {
                // A purchase matches when its product id equals the action's amountPriceId; a
                // match also fills in goodsType from the charge type when the action has none.
                if (!TextUtils.equals(entity.getProductId(), actInfo.amountPriceId)) {
                    continue;
                }
                isPurchaseContained = true;
                int chargeType = entity.getChargeType();
                if (TextUtils.isEmpty(actInfo.goodsType)) {
                    actInfo.goodsType = FormatUtils.getPurchaseItemType(chargeType);
                }
                break;
            }
            if (isPurchaseContained && actInfo.popType == 2) {
                App.buyList.add(actInfo);
            }
        }

        List<ActInfo> actInfoList = new ArrayList<>();
        if (popActList != null && popActList.size() > 0) {
            for (int i = 0; i < popActList.size(); i++) {
                if (popActList.get(i).popType != 2) {
                    actInfoList.add(popActList.get(i));
                }
            }
        }

        // Only the first collected charge popup is offered to slot 4.
        if (!APPUtils.isListEmpty(App.buyList)) {
            // 充值后弹窗
            ActInfo chargeActInfo = App.buyList.get(0);
            homeDailogManager.fillToken(chargeActInfo, 4);
        } else {
            homeDailogManager.clearToken(ActInfo.class, 4);
        }

        if (!APPUtils.isListEmpty(actInfoList)) {
            // 首页半屏
            mainActInfo.showActivityList = actInfoList;
            homeDailogManager.fillToken(mainActInfo, 5);
        } else {
            homeDailogManager.clearToken(MainActBaseInfo.class, 5);
        }
    }


    /// 切到普通界面
    private void switchToNormalTabs() {
        // Restores the two-tab normal set; all four arrays are replaced together before refreshTab
        // reads them.
        tabTitleIds = new int[]{R.string.oc, R.string.q5};
        tabFragments = new Class[]{ShopMallNewFragment.class, MyInfoFragment.class};
        tabIconIds = new int[]{R.drawable.hh, R.drawable.hf};
        tabTags = new String[]{"main", "myinfo"};
        refreshTab(false);
    }

    /// 切到抓物界面
    private void switchToBusinessTabs() {
        // Business set of four tabs; positions 1 and 2 are web views, and refreshTab supplies
        // their URLs by position.
        tabTitleIds = new int[]{R.string.bt, R.string.km, R.string.rr, R.string.q5};
        tabFragments = new Class[]{CatchDollFragment.class, WebViewFragment.class, WebViewFragment.class, MyFragmentV2.class};
        tabIconIds = new int[]{R.drawable.hd, R.drawable.he, R.drawable.hg, R.drawable.hf};
        tabTags = new String[]{"catchdoll", "exchange", "recharge", "myinfo"};
        refreshTab(true);
    }


    /**
     * 设置所有的队列弹窗数据，并且优先级是从上到下
     */
    private void queueAllDialogs() {
        // Clears the stopped flag first so that a queue stopped by a mode change runs again. Every
        // slot is pushed with an empty model before run(); the real data arrives later through
        // fillToken and clearToken from requestPopupDialogs, which loadPayList triggers only after
        // the pay list has loaded.
        homeDailogManager.setIsStop(false);
        // 游戏恢复
        homeDailogManager.push(new HomeDialogManager.DialogModel(new GameRestoreMode(), true, true, 11));
        // 流量
        homeDailogManager.push(new HomeDialogManager.DialogModel(new DriveTrafficInfo(null), true, true, 12));
        // 青少年弹窗
        homeDailogManager.push(new HomeDialogManager.DialogModel(new YoungMode(), true, true, 1));
        // 注册送礼
        homeDailogManager.push(new HomeDialogManager.DialogModel(new RegisterPackage(), true, true, 2));
        // 娃娃开播
        homeDailogManager.push(new HomeDialogManager.DialogModel(new GameDebutInfo(), true, true, 9));
        // 流失召回
        homeDailogManager.push(new HomeDialogManager.DialogModel(new RegisterPackage(), true, true, 10));
        // 充值后弹窗
        homeDailogManager.push(new HomeDialogManager.DialogModel(new ActInfo(), true, true, 4));
        // 首页半屏
        homeDailogManager.push(new HomeDialogManager.DialogModel(new MainActBaseInfo(), true, true, 5));
        // 最新优惠券
        homeDailogManager.push(new HomeDialogManager.DialogModel(new UserCouponIq(), true, true, 6));
        // 最后一张过期优惠券
        homeDailogManager.push(new HomeDialogManager.DialogModel(new ExpireCoupon(), true, true, 7));
        // 客服弹窗
        homeDailogManager.push(new HomeDialogManager.DialogModel(new AdServiceInnerInfo(), true, true, 8));
        homeDailogManager.run();

        loadPayList();
    }

    private void refreshYoungModeDialog() {
        // The youth-mode slot gets a placeholder token only while youth mode is off; when it is
        // already on, the slot is cleared.
        if (!Account.isYouthOpen()) {
            homeDailogManager.fillToken(new YoungMode(), 1);
        } else {
            homeDailogManager.clearToken(YoungMode.class, 1);
        }
    }

    /**
     * Starts this screen with fromType in the "fromType" extra, which onNewIntent reads;
     * FROM_LOGIN_TYPE there rebuilds the tabs and reinitialises.
     */
    public static void newInstance(Context context, int fromType) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    /**
     * Exit confirmation: only the cancel listener is wired, and it ends the process through
     * onLeaveClicked and kill(); no action is attached to the other button here.
     */
    public void back() {
        MessageDialog.newInstance()
                .setTitle("留下来")
                .setMsg("你是天边最美的云彩，让我把你留下来")
                .setButton("下次再来", "留下来")
                .setOnCancelListener(view -> onLeaveClicked(view))
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * 隐藏底部tab按钮
     */
    public void hideTabButton() {
        // GONE removes the bar from layout, and the content margin is zeroed so the content fills
        // the freed space; showTabButton reverses both.
        rl_bottom_tab.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentPanel.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = 0;
            contentPanel.setLayoutParams(layoutParams);
        }
    }

    /**
     * 以动画隐藏底部导航栏
     */
    public void hideTabHost() {
        // The flag is set when the 400 ms animation starts, not when it ends, so a second call
        // during the slide is ignored; TabHostAnimationFinish is posted once the slide completes.
        if (tabHostHidden)
            return;
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(rl_bottom_tab, "translationY", 0, hiddenOffsetY);
        mAnimator.setDuration(400);
        mAnimator.start();
        tabHostHidden = true;
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                EventBus.getDefault().post(new EventTypes.TabHostAnimationFinish());
            }
        });
    }

    @Override
    protected void initData() {
        // needKill makes onDestroy end the whole process after this screen is destroyed.
        App.needKill = true;

        // IM is injected before any login path because initAfterLogin restarts it.
        ComposeManager.injectIM(MyConstants.IM_HOST, MyConstants.IM_PORT, MyIMReceiverHandler.class.getName(), Account.class.getName());

        isAvoidLogin = getIntent().getBooleanExtra("from_welcome_activity", false); // 是否从欢迎页进入
        inflater = LayoutInflater.from(this);
        // The dialog manager is created before the login branch below, since autoLogin and
        // initAfterLogin both use it.
        homeDailogManager = new HomeDialogManager(this);

        // Guests only get the login event. A launch from the welcome screen tries a silent token
        // login, which calls initAfterLogin once the switch data arrives; any other launch
        // initialises at once.
        if (GuestHelper.isGuestMode()) {
            postLoginEvent();
        } else {
            if (isAvoidLogin) {
                autoLogin();
            } else {
                initAfterLogin();
            }
        }

        // setup must come before refreshTab adds tabs. In normal mode the field defaults already
        // hold the two-tab set, so refreshTab is called directly.
        tabhost.setup(this, getSupportFragmentManager(), com.lihang.R.id.contentPanel);
        if (APPUtils.checkIsBusiness()) {
            switchToBusinessTabs();
        } else {
            refreshTab(false);
        }

        tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // Each change warns when offline, reloads the credit shop when the new fragment is
                // a web view, and then sets position and the status bar colours by tag index.
                if (!APPUtils.isNetworkAvailable(HomeActivity.this)) {
                    ToastUtil.show("当前网络异常,请检查网络");
                }
                if (tabhost.getCurrentFragment() instanceof WebViewFragment) {
                    setTitle("商城");
                    WebViewFragment webView = (WebViewFragment) tabhost.getCurrentFragment();
                    if (webView != null) {
                        webView.loadCreditShop();
                    }
                }

                // Reselecting the first tab while position is already "main" only logs.
                if (TextUtils.equals(tabId, tabTags[0])) {
                    if (TextUtils.equals(position, tabTags[0])) {
                        LogUtil.e("---点击首页，同一个tab--");
                    } else {
                        LogUtil.e("---点击首页，不同tab--");
                        position = "main";
                        setStatusBarWordColor(false);
                        setStatusBarBgColor(ContextCompat.getColor(HomeActivity.this, R.color.to));
                    }
                } else if (TextUtils.equals(tabId, tabTags[1])) {
                    position = "search";
                    setStatusBarWordColor(false);
                    setStatusBarBgColor(ContextCompat.getColor(HomeActivity.this, R.color.to));
                } else if (TextUtils.equals(tabId, tabTags[2])) {
                    position = "collection";
                    setStatusBarWordColor(false);
                    setStatusBarBgColor(ContextCompat.getColor(HomeActivity.this, R.color.to));
                } else if (TextUtils.equals(tabId, tabTags[3])) {
                    // Guests are blocked from the tab at index 3: the loop reselects the tab whose
                    // tag equals position and returns before position changes. If position matches
                    // no tag, no tab is reselected.
                    if (GuestHelper.interceptClick(HomeActivity.this)) {
                        // 游客被拦截时切回原来的tab
                        for (int i = 0; i < tabTags.length; i++) {
                            if (TextUtils.equals(position, tabTags[i])) {
                                tabhost.setCurrentTab(i);
                                break;
                            }
                        }
                        return;
                    }
                    position = "myinfo";
                    setStatusBarWordColor(false);
                    setStatusBarBgColor(ContextCompat.getColor(HomeActivity.this, R.color.to));
                } else if (TextUtils.equals(tabTags[Math.min(4, tabTags.length - 1)], tabId)) {
                    position = "myinfo";
                    setStatusBarWordColor(false);
                    setStatusBarBgColor(ContextCompat.getColor(HomeActivity.this, R.color.to));
                }
            }
        });
    }

    public void kill() {
        // App state is cleaned first; the process is then killed 10 ms later on the handler, after
        // the current main-thread work.
        App.cleanBeforeKick();
        handler.postDelayed(() -> forceKillProcess(), 10);
    }

    @Override
    public void onBackPressed() {
        // On the doll page, Back first asks for tomorrow's welfare; that request ends in back()
        // when it fails or returns no items.
        if (Account.isDollPage()) {
            requestTomorrowWelfare();
        } else {
            back();
        }
    }

    @Override
    protected void onDestroy() {
        // The mini-app runtime and the dialog queue are released before super.onDestroy, and the
        // process is then killed if needKill is still set.
        MiniManager.getInstance().closeUni();
        homeDailogManager.destroy();
        super.onDestroy();
        if (App.needKill) {
            handler.removeCallbacksAndMessages(null);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    // 自动重新登录
    public void onEventMainThread(AutoReLogin event) {
        long now = System.currentTimeMillis();
        // 5秒内只允许一次，且只有当前HomeActivity在前台才能进行自动登录
        if (now - lastReloginTime > 5000) {
            if (HomeActivity.isTopActivity(HomeActivity.this)) {
                autoLogin();
                lastReloginTime = now;
            }
        } else {
            LogUtil.i(String.format("拦截自动登录 url：%s", event.url), true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents with "open" set to true are ignored here.
        if (!intent.getBooleanExtra("open", false)) {
            int fromType = intent.getIntExtra("fromType", 0);
            String pushDollType = intent.getStringExtra("dollType");
            LogUtil.dx("--fromType--" + fromType);
            // After a login, tabs are rebuilt for the current mode; in business mode the queue is
            // stopped first, and initAfterLogin then requeues every popup, whose first step clears
            // the stopped flag.
            if (fromType == FROM_LOGIN_TYPE) {
                if (APPUtils.checkIsBusiness()) {
                    switchToBusinessTabs();
                    if (homeDailogManager != null) {
                        homeDailogManager.stop();
                    }
                } else {
                    switchToNormalTabs();
                }
                initAfterLogin();
            } else {
                // Otherwise the tab is chosen by matching the simple name of the "class" extra
                // against tabFragments; with no extra or no match, tab 0 is selected.
                int index = 0;
                Serializable serializable = intent.getSerializableExtra("class");
                if (serializable != null && serializable instanceof Class) {
                    for (int i = 0; i < tabFragments.length; i++) {
                        Class classs = tabFragments[i];
                        if (classs.getSimpleName().equals(((Class) serializable).getSimpleName())) {
                            index = i;
                            break;
                        }
                    }
                }
                tabhost.setCurrentTab(index);
            }
            // A pushed doll type moves the doll pager only when the now-current tab holds a
            // CatchDollFragment; an unknown type goes to page 0.
            if (!TextUtils.isEmpty(pushDollType) && tabhost.getCurrentFragment() instanceof CatchDollFragment) {
                CatchDollFragment catchDollFragment = (CatchDollFragment) tabhost.getCurrentFragment();
                int index = findDollTypeIndex(catchDollFragment.dollTypes, pushDollType);
                catchDollFragment.gotoIndexPager(index);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 维护中则回到欢迎页
        if (App.isMaintain) {
            Intent fff = new Intent(this, WelcomeActivity.class);
            fff.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fff);
        }
        // Brings back a bar hidden by hideTabHost when the screen returns.
        showTabHost();
    }

    /**
     * Rebuilds every tab from the parallel arrays and selects tab 0. Positions 1 and 2 get a
     * home-page URL in their bundle only in business mode, and an empty bundle otherwise; every
     * other position gets no arguments.
     */
    public void refreshTab(boolean isZww) {
        isBusinessMode = isZww;
        tabhost.clearAllTabs();
        for (int i = 0, len = tabFragments.length; i < len; i++) {
            TabHost.TabSpec spec = tabhost.newTabSpec(tabTags[i]).setIndicator(createTabView(i));
            if (i == 0) {
                tabhost.addTab(spec, tabFragments[i], null);
            } else if (i == 1) {
                Bundle bundle = new Bundle();
                if (isZww) {
                    bundle.putString("url", AppConfig.H5_URL + AppConfig.H5MALL);
                    bundle.putBoolean("homePage", true);
                }
                tabhost.addTab(spec, tabFragments[i], bundle);
            } else if (i == 2) {
                Bundle bundle = new Bundle();
                if (isZww) {
                    bundle.putString("url", AppConfig.H5RECHARGE);
                    bundle.putBoolean("homePage", true);
                }
                tabhost.addTab(spec, tabFragments[i], bundle);
            } else {
                tabhost.addTab(spec, tabFragments[i], null);
            }
            tabhost.getTabWidget().setDividerDrawable(null);
        }

        tabhost.setCurrentTab(0);
    }


    /**
     * 显示底部tab按钮
     */
    public void showTabButton() {
        rl_bottom_tab.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) contentPanel.getLayoutParams();
        if (layoutParams != null) {
            // The bottom margin goes back to 50 dp, converted to pixels, to keep the content above
            // the visible bar.
            layoutParams.bottomMargin = App.dip2px(50);
            contentPanel.setLayoutParams(layoutParams);
        }
    }

    public void showTabHost() {
        // The slide-up starts 200 ms later and takes 400 ms; the hidden flag is cleared only when
        // the delayed runnable runs.
        if (tabHostHidden) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator mAnimator = ObjectAnimator.ofFloat(rl_bottom_tab, "translationY", hiddenOffsetY, 0);
                    mAnimator.setDuration(400);
                    mAnimator.start();
                    tabHostHidden = false;
                }
            }, 200);
        }
    }

    public void onEventMainThread(MyinfoDot event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        super.onEventMainThread(event);
        int what = event.what;
        // A jump URL from this event opens 800 ms later on the handler. The show and hide events
        // change only visibility: INVISIBLE keeps the bar's layout space, unlike hideTabButton,
        // and neither touches the content margin.
        if (what == MyConstants.EVENT_VIVO_JUMP) {
            final String a = (String) event.obj;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    APPUtils.dealUrl(HomeActivity.this, a);
                }
            }, 800);
        } else if (what == MyConstants.EVENT_SHOW_TABHOST) { // 展示底部导航栏
            rl_bottom_tab.setVisibility(View.VISIBLE);
        } else if (what == MyConstants.EVENT_HIDE_TABHOST) { // 隐藏底部导航栏
            rl_bottom_tab.setVisibility(View.INVISIBLE);
        }
    }

    public void onEventMainThread(EventTypes.HideHomePageTabHost event) {
        hideTabHost();
    }


    @Override
    public void onEventMainThread(ThirdPartyRespond event) {
        if (event != null) {
            // Responses of type "bind" are consumed here and every other type goes to the base
            // handler; a null event is only logged.
            if (!TextUtils.equals(event.type, "bind")) {
                super.onEventMainThread(event);
            }
        } else {
            LogUtil.e("微信登录错误 event=null");
        }
    }

    public void onEventMainThread(final ViewChangeIq viewChangeIq) {
        // Acts only when the requested view differs from the stored one. "B" rebuilds the business
        // tabs, stops the queue, stores the mode per user, reposts the login event and requeues
        // every popup; "A" rebuilds the normal tabs and stores the mode. A request matching the
        // current isBusinessMode rebuilds nothing.
        if (!TextUtils.equals(App.myAccount.data.view, viewChangeIq.req)) {
            App.myAccount.data.view = viewChangeIq.req;
            if (TextUtils.equals(App.myAccount.data.view, "B") && !isBusinessMode) {
                switchToBusinessTabs();
                homeDailogManager.stop();
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + MyConstants.ISBUSINESS, true);
                postLoginEvent();
                queueAllDialogs();
            } else if (TextUtils.equals(viewChangeIq.req, "A") && isBusinessMode) {
                switchToNormalTabs();
                MMKV.defaultMMKV().encode(App.myAccount.data.userId + MyConstants.ISBUSINESS, false);
                getSupportFragmentManager().executePendingTransactions(); // the shop mall is added, to take the refresh
                EventBus.getDefault().post(MsgEvent.obtain(2063));
            }
        }
    }

    // IM链路状态：被挤下线(0)或多端登录(4)回到登录页，会话失效(1)静默重新登录
    public void onEventMainThread(IMSignalInfo signal) {
        // Any other signal type is ignored.
        if (signal.type == 1) {
            new QuietLoginRunner(Account.curSid()).run();
        } else if (signal.type == 0 || signal.type == 4) {
            ToastUtil.show("您的账号已在其他设备登录");
            // State is cleaned before the login screen opens with ACTION_RET as its action.
            App.cleanBeforeKick();
            startActivity(new Intent(this, LoginActivity.class).setAction(MyConstants.ACTION_RET).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    private void autoLogin() {
        // 静默登录
        if (!loginInProgress && !TextUtils.isEmpty(App.myAccount.data.token)) {
            loginInProgress = true;
            // Raising the shared lock flags a login in progress for the IM restart. It is lowered
            // after a successful login, at the point where the switch data is requested, or when
            // the request fails.
            QuietLoginRunner.lock.locking = true;
            try {
                // Login by the saved system token: fields for other login types are sent empty,
                // and requestId joins the current milliseconds, an underscore and the result of
                // getRandomCharAndNumr(2).
                HashMap map = new HashMap<>();
                map.put("accessToken", "");
                map.put("avatar", "");
                map.put("brand", Build.BRAND);
                map.put("channelName", MixPushManager.getInstance().getPushType());
                map.put("channelToken", MixPushManager.getInstance().getPushToken());
                map.put("imei", MyConstants.IMEI);
                map.put("invitor", "");
                map.put("ipv6", App.ipv6);
                map.put("loginToken", App.myAccount.data.token);
                map.put("loginType", "sysToken");
                map.put("model", Build.MODEL);
                map.put("modelVersion", Build.VERSION.RELEASE);
                map.put("nickName", "");
                map.put("openId", "");
                map.put("verifyCode", "");
                map.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
                map.put("appname", App.app.getString(R.string.q1));
                map.put("downFrom", App.downLoadUrl);
                map.put("version", App.curVersion);
                map.put("platform", App.platForm);
                map.put("system", App.system);

                App.retrofit.create(LoginModel.class)
                        .login(map)
                        .enqueue(new Callback<Account>() {
                            @Override
                            public void onFailure(Call<Account> call, Throwable t) {
                                loginInProgress = false;
                                QuietLoginRunner.lock.locking = false;
                                dismissLoadingProgress();
                                ToastUtil.show("登录失败,请重新登录");
                            }

                            @Override
                            public void onResponse(Call<Account> call, Response<Account> response) {
                                // The guard is released one second after any response, not at
                                // once, to absorb repeated AutoReLogin events. The failure path
                                // releases it at once.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginInProgress = false;
                                    }
                                }, 1000);
                                // An empty body posts the integer 302 on EventBus, codes 302 and
                                // 304 post an ErrorCode instead, and any other code shows the HTTP
                                // response message.
                                if (response.body() == null) {
                                    // 刷新token
                                    EventBus.getDefault().post(302);
                                } else if (response.body().getCode() == 200) {
                                    // On success the returned account replaces the global one,
                                    // gets the local time in seconds and is saved as JSON; event
                                    // 2023 is posted and logs are uploaded. Tabs switch only when
                                    // the view and isBusinessMode disagree.
                                    App.myAccount = response.body();
                                    try {
                                        App.myAccount.data.nowTime = System.currentTimeMillis() / 1000;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    App.myAccount.data.downFrom = App.downLoadUrl;
                                    MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                    EventBus.getDefault().post(2023);
                                    LogService.uploadLog(HomeActivity.this);
                                    if (TextUtils.equals(App.myAccount.data.view, "B") && !isBusinessMode) {
                                        switchToBusinessTabs();
                                        if (homeDailogManager != null) {
                                            homeDailogManager.stop();
                                        }
                                        MMKVUtils.put(App.myAccount.data.userId + MyConstants.ISBUSINESS, true);
                                    } else if (TextUtils.equals(App.myAccount.data.view, "A") && isBusinessMode) {
                                        switchToNormalTabs();
                                        MMKVUtils.put(App.myAccount.data.userId + MyConstants.ISBUSINESS, false);
                                    }
                                    if (App.myAccount.data.firstLogin && !TextUtils.isEmpty(App.myAccount.data.avatar) && App.myAccount.data.avatar.startsWith("http")) {
                                        // 首次登录时处理http头像
                                        HandlerAvatar.downloadAvatar();
                                    }
                                    QuietLoginRunner.lock.locking = false;

                                    // initAfterLogin runs only after the switch data arrives,
                                    // because it and the popup requests read switchData; if this
                                    // request fails, this path never calls initAfterLogin.
                                    App.retrofit.create(DollService.class)
                                            .reqSwitchData()
                                            .enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                                                @Override
                                                public void onCallback(BaseEntity<Data.SwitchData> result, int code) {
                                                    if (code > 0) {
                                                        App.myAccount.data.switchData = result.data;
                                                        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                                        initAfterLogin();
                                                    }
                                                }
                                            });

                                } else if (response.body().getCode() == 302 || response.body().getCode() == 304) {
                                    // 刷新token
                                    EventBus.getDefault().post(new ErrorCode(response.body().getCode()));
                                } else {
                                    ToastUtil.show(response.message());
                                }
                            }
                        });
            } catch (Exception e) {
                loginInProgress = false;
                e.printStackTrace();
            }
        }
    }

    private void loadPayList() {
        // Popups are requested only after the pay list has loaded, through onPayListLoaded.
        MyContext.reqPayList(() -> onPayListLoaded());
    }

    // 获取邀请码和邀请图片
    private void requestQRCode() {
        App.retrofit.create(DollService.class)
                .getQRCode(App.platForm)
                .enqueue(new Tcallback<BaseEntity<QRCodeBaseInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<QRCodeBaseInfo> result, int code) {
                        // The invite code and picture are cached only on success, so a failed
                        // request keeps any earlier values.
                        if (code > 0) {
                            MMKV.defaultMMKV().encode("ivt_cd", result.data.inviteCode);
                            MMKV.defaultMMKV().encode("ivt_qrcd", result.data.invitePicture);
                        }
                    }
                });
    }

    /**
     * 退出APP
     */
    private void forceKillProcess() {
        // Pending handler callbacks are dropped before the process is killed.
        handler.removeCallbacksAndMessages(null);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void onLeaveClicked(View view) {
        kill();
    }

    private void onPayListLoaded() {
        requestPopupDialogs();
    }

    private static void removeLoginSticky() {
        // Sticky events reach subscribers that register later, so removing this one four seconds
        // after postLoginEvent limits that window.
        EventBus.getDefault().removeStickyEvent(MsgEvent.obtain(MyConstants.EVENT_LOGIN));
    }

    /**
     * 登录后初始化基本信息
     */
    private void initAfterLogin() {
        // The order matters: account fields are set before the login event is posted, IM restarts
        // with the shared lock, and the per-user database opens. In business mode the popup queue
        // starts here, before the mini-app, QR code, sensitive-word and global-notice requests.
        App.app.initPay();
        App.myAccount.data.version = App.curVersion;
        App.myAccount.data.downFrom = App.downLoadUrl;
        // isDevelop is 1 only in the TEST environment and 0 otherwise.
        App.myAccount.data.isDevelop = AppConfig.environment == AppConfig.Environment.TEST ? 1 : 0;
        postLoginEvent();

        ComposeManager.restartIM(QuietLoginRunner.lock);

        // 创建数据库
        if (App.myAccount != null && App.myAccount.data != null) {
            AppConfig.initDataBase(App.myAccount.data.userId);
            ComposeManager.injectBuglyInfo(MyConstants.IMEI, App.myAccount.data.userId);
        }

        // The IMEI is read only while it is still empty.
        if (MyConstants.IMEI.isEmpty()) {
            MyConstants.IMEI = APPUtils.getIMEI();
        }

        if (APPUtils.checkIsBusiness()) {
            queueAllDialogs();
        }
        MiniManager.getInstance().init(getApplication(), MyConstants.IMEI);

        String wgtUrl = LUtils.getMetaValue(this, "MINI_WGT");
        // In the TEST environment the package URL from the manifest metadata is replaced by a
        // fixed test address.
        if (AppConfig.environment == AppConfig.Environment.TEST) {
            // 小程序测试包地址
            wgtUrl = "https://mini-test.example:1443/download/index/miniapp";
        }
        MiniManager.getInstance().setWgtUrl(wgtUrl);
        LogUtil.d("uniapp:小程序包地址：" + wgtUrl);
        initMiniApp(wgtUrl);
        requestQRCode();

        loadSensitiveWords();
        if (Account.isDollPage()) {
            requestGlobalNotice();
        }

        // A pending deep link is handled once and cleared, so a later initialisation does not open
        // it again.
        if (!TextUtils.isEmpty(App.deeplink)) {
            APPUtils.dealUrl(this, App.deeplink);
            App.deeplink = null;
        }
    }

    private void loadSensitiveWords() {
        // Uses the cached words when the saved version equals the server's sensitiveWordVersion,
        // falling back to the asset when none are cached. Otherwise it downloads the list,
        // base64-decodes and caches it, and an empty download also falls back to the asset. Only a
        // non-empty version is saved, so an empty server version triggers a download every time.
        String oldVersion = MMKV.defaultMMKV().decodeString("_v_s_w_d", "");
        if (!TextUtils.isEmpty(oldVersion) && oldVersion.equals(App.myAccount.data.switchData.sensitiveWordVersion)) {
            LogUtil.d("敏感词版本号一致");
            String words = MMKV.defaultMMKV().decodeString("save_sensitive_world", "");
            if (!TextUtils.isEmpty(words)) {
                LogUtil.d("敏感词版本号一致,存有敏感词库,开始解析...");
                SensitiveWordsUtils.init(Arrays.asList(words.split(",")));
            } else {
                loadSensitiveWordsFromAssets();
            }
        } else {
            App.retrofit.create(IMainMVP.Model.class)
                    .getSensitiveWorld()
                    .enqueue(new Tcallback<BaseEntity<SensitiveInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<SensitiveInfo> result, int code) {
                            // A failed request loads no words here.
                            if (code > 0) {
                                if (!TextUtils.isEmpty(App.myAccount.data.switchData.sensitiveWordVersion)) {
                                    MMKV.defaultMMKV().encode("_v_s_w_d", App.myAccount.data.switchData.sensitiveWordVersion);
                                }
                                if (result.data != null && !TextUtils.isEmpty(result.data.text)) {
                                    String words = new String(Base64.decode(result.data.text));
                                    MMKV.defaultMMKV().encode("save_sensitive_world", words);
                                    SensitiveWordsUtils.init(Arrays.asList(words.split(",")));
                                } else {
                                    loadSensitiveWordsFromAssets();
                                }
                            }
                        }
                    }.acceptNullData(true));
        }
    }

    /**
     * 发送登录粘性事件，4秒后移除
     */
    private void postLoginEvent() {
        // removeLoginSticky removes the sticky login event four seconds later on the main thread.
        LogUtil.d("----EVENT_LOGIN-------sendRefreshEvent");
        EventBus.getDefault().postSticky(MsgEvent.obtain(MyConstants.EVENT_LOGIN));
        AppExecutors.mainThread().post(() -> removeLoginSticky(), 4000);
    }

    // 处理最新优惠券和最后一张过期优惠券
    private void dealCouponSend(List<ExpireCoupon> couponSend) {
        // Only the first sent coupon is considered, and only when its type is "charge". A
        // per-user, per-coupon flag that defaults to true lets it show once; afterwards the flag
        // is false and slot 6 is cleared. A first coupon of any other type leaves slot 6
        // untouched.
        if (couponSend == null || couponSend.isEmpty()) {
            homeDailogManager.clearToken(UserCouponIq.class, 6);
        } else {
            ExpireCoupon coupon = couponSend.get(0);
            if (TextUtils.equals("charge", coupon.type)) {
                Boolean newCoupon = MMKV.defaultMMKV().decodeBool(App.myAccount.data.userId + coupon.getId() + "couponSend", true);
                if (newCoupon) {
                    MMKV.defaultMMKV().encode(App.myAccount.data.userId + coupon.getId() + "couponSend", false);
                    coupon = couponSend.get(0);
                    UserCouponIq userCouponIq = new UserCouponIq();
                    userCouponIq.coupon_name = coupon.name;
                    userCouponIq.coupon_extra = coupon.extra + "";
                    userCouponIq.coupon_condition = coupon.condition;
                    userCouponIq.coupon_end = coupon.end;
                    homeDailogManager.fillToken(userCouponIq, 6);
                } else {
                    homeDailogManager.clearToken(UserCouponIq.class, 6);
                }
            }
        }
        // The expiring coupon fills slot 7 whenever the window list returned one.
        if (expireCoupon == null) {
            homeDailogManager.clearToken(ExpireCoupon.class, 7);
        } else {
            homeDailogManager.fillToken(expireCoupon, 7);
        }
    }

    public int getUnread() {
        return unreadCount;
    }

    public void setTab(int pos) {
        tabhost.setCurrentTab(pos);
    }

    private void requestGlobalNotice() {
        App.retrofit.create(DollService.class)
                .reqLatestCatchInfo()
                .enqueue(new Tcallback<BaseEntity<GlobalNoticeData>>() {
                    @Override
                    public void onCallback(BaseEntity<GlobalNoticeData> result, int code) {
                        if (code > 0) {
                            // The notice list appears 3 seconds after a successful reply.
                            handler.postDelayed(() -> {
                                GlobalNoticeFragment.showView(HomeActivity.this, result.data.list);
                            }, 3 * 1000);
                        }
                    }
                }.showToast(false));
    }

    /**
     * 明日福利
     */
    private void requestTomorrowWelfare() {
        // Back presses are ignored while a request is outstanding; the callback resets the flag
        // before anything else.
        if (welfareLoading) {
            return;
        }
        welfareLoading = true;
        App.retrofit.create(DollService.class)
                .reqTomorrowWelfare()
                .enqueue(new Tcallback<BaseEntity<TomorrowWelfareInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<TomorrowWelfareInfo> result, int code) {
                        welfareLoading = false;
                        if (code > 0) {
                            if (result.data == null || result.data.list == null || result.data.list.isEmpty()) {
                                back();
                            } else {
                                TomorrowWelfareInfo.TWelfareInnerInfo item = new TomorrowWelfareInfo.TWelfareInnerInfo();
                                item.type = -1;
                                TomorrowWelfareInfo.TWelfareInnerInfo itemTwo = new TomorrowWelfareInfo.TWelfareInnerInfo();
                                itemTwo.type = -2;
                                // Two marker entries are appended after the real items, type -2
                                // then -1; for [w1, w2] the dialog gets [w1, w2, -2, -1].
                                result.data.list.add(result.data.list.size(), itemTwo);
                                result.data.list.add(result.data.list.size(), item);
                                TomorrowWelfareDialog.newInstance(result.data.list, true)
                                        .showAllowingLoss(getSupportFragmentManager(), null);
                            }
                        } else {
                            back();
                        }
                    }
                }.acceptNullData(true));
    }

    private void requestDebutDialog() {
        App.retrofit.create(DollService.class)
                .reqGameDebutData()
                .enqueue(new Tcallback<BaseEntity<GameDebutInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<GameDebutInfo> result, int code) {
                        // A register gift found by requestPopupDialogs suppresses the debut popup,
                        // so slot 9 is cleared.
                        if (registerPackage != null) {
                            homeDailogManager.clearToken(GameDebutInfo.class, 9);
                            return;
                        }

                        if (code > 0 && result.data != null && !TextUtils.isEmpty(result.data.popPicture)) {
                            // After every check the show time is stored in seconds under the user
                            // id joined with the debut id, so the frequency counts from the latest
                            // request whether or not the popup showed.
                            String key = App.myAccount.data.userId + result.data.id;
                            String lastShowTime = MMKV.defaultMMKV().decodeString(key, "");
                            String frequency = result.data.frequency;

                            if (TransitionTime.needShowAct(lastShowTime, frequency, 0)) {
                                homeDailogManager.fillToken(result.data, 9);
                            } else {
                                homeDailogManager.clearToken(GameDebutInfo.class, 9);
                            }
                            MMKV.defaultMMKV().encode(key, System.currentTimeMillis() / 1000 + "");
                        } else {
                            homeDailogManager.clearToken(GameDebutInfo.class, 9);
                        }
                    }
                });
    }

    @Override
    protected int getContentView() {
        // The status bar text colour is set as the layout id is handed to the base class.
        setStatusBarWordColor(false);
        return R.layout.a6;
    }
}
