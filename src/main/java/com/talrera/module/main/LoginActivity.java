/*
 * Runs the login screen, which offers WeChat login and phone login and lets both go ahead only
 * once the agreement checkbox is selected. For WeChat, onWxLoginClick goes through
 * ComposeManager.loginBeforeIMEI to loginWithWeixin, which shows progress and calls
 * ComposeManager.login with "wx". onEventMainThread(ThirdPartyRespond) takes a successful "wx"
 * result, fills the profile fields and calls login1. login1 posts the login request; on success it
 * stores App.myAccount, fetches switch data, saves the account to MMKV and calls
 * APPUtils.handle2H5page. When AppConfig.APP_SHOW_TEST_DIALOG is set, a radio group switches and
 * persists the TEST or OPERATION environment, and a token field feeds a separate test login in
 * onViewClicked.
 */
package com.talrera.module.main;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.Data;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.main.CheckListener;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.BanDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.HandlerAvatar;
import com.talrera.util.LogUtil;
import com.orhanobut.logger.Logger;
import com.ruibin.szqq.R;
import com.dorsavik.push.MixPushManager;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements RadioGroup.OnCheckedChangeListener so the test panel's radio group reports
 * environment changes to onCheckedChanged.
 */
public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the WeChat access token from the last successful "wx" response, the same value that is
     * passed to login1.
     */
    private String accessToken;

    @BindView(R.id.s3)
    LinearLayout llLogin;

    @BindView(R.id.ns)
    ImageView iv_check;

    @BindView(R.id.p6)
    ImageView iv_logo;

    @BindView(R.id.pg)
    ImageView iv_phone;

    @BindView(R.id.x9)
    RadioButton rb2;

    @BindView(R.id.x_)
    RadioButton rb3;

    @BindView(R.id.xq)
    RadioGroup rg;
    private String secondInputText;

    @BindView(R.id.abo)
    ImageView tv_wx_login;

    @BindView(R.id.abp)
    TextView tv_xieyi;

    @BindView(R.id.acr)
    View view_check;

    @BindView(R.id.s0)
    LinearLayout llIdLogin;
    /**
     * Trimmed text of field R.id.jx, kept current by afterTextChanged; onViewClicked uses it as
     * the unionId for a test login.
     */
    private String wxToken;
    /**
     * These profile fields start empty so that the test login in onViewClicked sends "" for the
     * avatar unless an earlier WeChat response filled avatarUrl.
     */
    private String openId = "";
    private String nickName = "";
    private String gender = "";
    private String unionId = "";
    private String avatarUrl = "";
    private String country;
    private String province;
    private String city;
    private String loginOpenId;
    /**
     * Starts at 1 and is set to 6 when a WeChat response is handled.
     */
    private int platformCode = 1;

    private void onWxLoginClick(View view) {
        // Drops taps that come too close together, so two WeChat logins cannot be started at once.
        if (APPUtils.isFastClick()) {
            return;
        }
        // The selected state of iv_check is the agreement flag; the click listener on view_check
        // set up in initData toggles it.
        if (!this.iv_check.isSelected()) {
            ToastUtil.show("请先阅读并同意用户协议和隐私政策，才能完成注册登录");
        } else {
            // loginBeforeIMEI hands its ids string to doNext, and loginWithWeixin stores it as the
            // IMEI that login1 sends.
            ComposeManager.loginBeforeIMEI(this, MyConstants.IMEI, new CheckListener() {
                @Override
                public void doNext(String ids) {
                    LoginActivity.this.loginWithWeixin(ids);
                }
            });
        }
    }

    private void onPhoneLoginClick(View view) {
        // Unlike the WeChat button, this button has no fast-click guard; it opens
        // PhoneLoginActivity with request code 1.
        if (!this.iv_check.isSelected()) {
            ToastUtil.show("请先阅读并同意用户协议和隐私政策，才能完成注册登录");
        } else {
            PhoneLoginActivity.start(this, 1);
        }
    }

    private void loginWithWeixin(String ids) {
        // Writes the global MyConstants.IMEI, which login1 later reads into the "imei" parameter.
        MyConstants.IMEI = ids;
        LogUtil.i("加载：tv_login");
        // This progress is dismissed either by the failure branch of onEventMainThread or by
        // login1's callbacks and its empty-token return.
        showLoadingProgress();
        ComposeManager.login(this, "wx");
    }

    /**
     * Reached only from onBackPressed when the activity was started with action "action_outlogin";
     * the listener passed to setOnCancelListener runs App.cleanBeforeKick.
     */
    public void back() {
        MessageDialog.newIns(1).setMsg("确认退出吗？").setButton("确认", "取消")
                .setOnCancelListener(view -> cleanBeforeExit(view)).showAllowingLoss(getSupportFragmentManager(), null);
    }

    private static void cleanBeforeExit(View view) {
        App.cleanBeforeKick();
    }

    @Override
    protected int getContentView() {
        return R.layout.b2;
    }

    @Override
    protected int getStatusColor() {
        return 0;
    }

    @Override
    protected void initData() {
        setStatusBarWordColor(false);
        // Visibility values: 0 is VISIBLE and 8 is GONE; without the test flag the whole
        // environment panel stays hidden.
        if (AppConfig.APP_SHOW_TEST_DIALOG) {
            this.llLogin.setVisibility(0);
            // The listener is attached before rg.check, so the check below fires onCheckedChanged
            // and reapplies the saved environment on every start.
            this.rg.setOnCheckedChangeListener(this);
            // Restores the environment saved under "environment_selecet"; OPERATION selects rb3,
            // and anything else, including no saved value, selects rb2 (TEST).
            if (TextUtils.equals(MMKV.defaultMMKV().decodeString("environment_selecet", ""), AppConfig.Environment.OPERATION.name())) {
                this.rg.check(this.rb3.getId());
                this.llIdLogin.setVisibility(8);
            } else {
                this.rg.check(this.rb2.getId());
                this.llLogin.setVisibility(0);
            }
        } else {
            this.llLogin.setVisibility(8);
        }
        this.tv_wx_login.setOnClickListener(view -> onWxLoginClick(view));
        this.iv_phone.setOnClickListener(view -> onPhoneLoginClick(view));
        // R.string.nq must contain both bracketed titles; if one is missing, indexOf returns -1
        // and setSpan throws for the negative start.
        String string = getString(R.string.nq);
        final SpannableString spannableString = new SpannableString(string);
        int indexOf = string.indexOf("《用户协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the online agreement when the network is available, and otherwise the copy
                // bundled in the assets.
                if (APPUtils.isNetworkAvailable(LoginActivity.this)) {
                    AgreementWebActivity.toWebView(LoginActivity.this, AppConfig.USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(LoginActivity.this, "file:///android_asset/www/user_protocol.html");
                }
                Log.i("TAG_onClick", "用户使用协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                // Draws the link in colour R.color.bf with no underline instead of the default
                // link style.
                textPaint.setColor(ContextCompat.getColor(LoginActivity.this, R.color.bf));
                textPaint.setUnderlineText(false);
            }
        }, indexOf, indexOf + 6, 18);
        int indexOf2 = string.indexOf("《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (APPUtils.isNetworkAvailable(LoginActivity.this)) {
                    AgreementWebActivity.toWebView(LoginActivity.this, AppConfig.PRIVACY_USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(LoginActivity.this, "file:///android_asset/www/privacy_protocol.html");
                }
                Log.i("TAG_onClick", "隐私保护声明");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                textPaint.setColor(ContextCompat.getColor(LoginActivity.this, R.color.bf));
                textPaint.setUnderlineText(false);
            }
        }, indexOf2, indexOf2 + 6, 18);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps; without it the text
        // only shows the colour.
        this.tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        this.tv_xieyi.setText(spannableString);
        this.view_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageView imageView = LoginActivity.this.iv_check;
                imageView.setSelected(!imageView.isSelected());
            }
        });
    }

    /**
     * Sends the login request. Weixin and phone logins with an empty token are silently ignored;
     * the weixin case dismisses the loading progress, the phone case leaves it to the caller.
     */
    public void login1(String loginType, String loginToken, String platNick, String platAvatar, String accessToken, String openId) {
        if (TextUtils.equals("weixin", loginType) && TextUtils.isEmpty(loginToken)) {
            dismissLoadingProgress();
            return;
        }
        if (TextUtils.equals("phone", loginType) && TextUtils.isEmpty(loginToken)) {
            return;
        }
        // downFrom prefers the value from APPUtils.getPromoteDownFrom and falls back to
        // App.downLoadUrl when that value is empty.
        String promoteDownFrom = APPUtils.getPromoteDownFrom();
        if (promoteDownFrom.isEmpty()) {
            promoteDownFrom = App.downLoadUrl;
        }
        LogUtil.i("LoginActivity-登录前进获取剪切板downLoad:" + promoteDownFrom, true);
        HashMap hashMap = new HashMap();
        hashMap.put("accessToken", accessToken);
        hashMap.put("avatar", platAvatar);
        hashMap.put("brand", Build.BRAND);
        hashMap.put("channelName", MixPushManager.getInstance().getPushType());
        hashMap.put("channelToken", MixPushManager.getInstance().getPushToken());
        hashMap.put("imei", MyConstants.IMEI);
        hashMap.put("invitor", "");
        hashMap.put("ipv6", App.ipv6);
        hashMap.put("loginToken", loginToken);
        hashMap.put("loginType", loginType);
        hashMap.put("model", Build.MODEL);
        hashMap.put("modelVersion", Build.VERSION.RELEASE);
        hashMap.put("nickName", platNick);
        hashMap.put("openId", openId);
        hashMap.put("verifyCode", "");
        // Builds a unique-looking request id from the current epoch milliseconds, an underscore
        // and two random characters, such as "<millis>_k3".
        hashMap.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        hashMap.put("appname", App.app.getString(R.string.q1));
        hashMap.put("downFrom", promoteDownFrom);
        hashMap.put("version", App.curVersion);
        hashMap.put("platform", App.platForm);
        hashMap.put("system", App.system);
        // Both callbacks dismiss the loading progress first, so the spinner never outlives the
        // request.
        App.retrofit.create(LoginModel.class).login(hashMap).enqueue(new Callback<Account>() {
            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                LoginActivity.this.dismissLoadingProgress();
                ToastUtil.show("登录失败,请重新登录");
            }

            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                LoginActivity.this.dismissLoadingProgress();
                if (response == null || response.body() == null) {
                    ToastUtil.show("登录失败");
                    return;
                }
                // Success needs both code 200 and non-null data; code 200 with null data falls
                // through to the message toast.
                if (response.body().getCode() == 200 && response.body().data != null) {
                    App.myAccount = response.body();
                    // The stored account's downFrom is overwritten with App.downLoadUrl, not with
                    // the promoteDownFrom that was sent.
                    App.myAccount.data.downFrom = App.downLoadUrl;
                    LogService.uploadLog(LoginActivity.this);
                    EventBus.getDefault().post(2023);
                    // Downloads the avatar only on a first login whose avatar is an http(s) URL.
                    if (App.myAccount.data.firstLogin && !TextUtils.isEmpty(App.myAccount.data.avatar) && App.myAccount.data.avatar.startsWith("http")) {
                        HandlerAvatar.downloadAvatar();
                    }
                    App.retrofit.create(DollService.class).reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                        @Override
                        public void onCallback(BaseEntity<Data.SwitchData> baseEntity, int code) {
                            // The account is saved under "save_my_account_data" and the user moves
                            // on only when code > 0; otherwise the screen stays, with progress
                            // already hidden.
                            if (code > 0) {
                                App.myAccount.data.switchData = baseEntity.data;
                                MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                Intent intent = LoginActivity.this.getIntent();
                                // The sticky refresh event is posted only when this screen was
                                // opened with action "action_rreett", so a subscriber that
                                // registers later still receives it.
                                if (intent != null && "action_rreett".equals(intent.getAction())) {
                                    EventBus.getDefault().postSticky(MsgEvent.obtain(MyConstants.EVENT_LOGIN_SUCCESS_REFRESH));
                                }
                                APPUtils.handle2H5page(LoginActivity.this);
                            }
                        }
                    });
                    return;
                }
                // Codes other than 1400 and 1401 show the server message; 1400 and 1401 mean
                // banned.
                if (response.body().code != 1400 && response.body().code != 1401) {
                    if (response.body() != null) {
                        ToastUtil.show(response.body().getMsg());
                        return;
                    }
                    return;
                }
                // Banned accounts are still stored in App.myAccount; 1401 makes the dialog say
                // "设备" (device) and 1400 makes it say "账号" (account).
                App.myAccount = response.body();
                BanDialog.newInstance(response.body().code == 1401 ? "设备" : "账号").showAllowingLoss(LoginActivity.this.getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // Only the "action_outlogin" entry asks for confirmation; any other entry closes normally.
        if (intent != null && TextUtils.equals(intent.getAction(), "action_outlogin")) {
            back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // For an unknown id, environment keeps its previous value but is still persisted and
        // switched below.
        switch (checkedId) {
            case R.id.x9:
                AppConfig.environment = AppConfig.Environment.TEST;
                this.llIdLogin.setVisibility(0);
                break;
            case R.id.x_:
                AppConfig.environment = AppConfig.Environment.OPERATION;
                this.llIdLogin.setVisibility(8);
                break;
            default:
                break;
        }
        MMKV.defaultMMKV().encode("environment_selecet", AppConfig.environment.name());
        LogUtil.i("加载：onCheckedChanged");
        showLoadingProgress();
        AppConfig.switchEnvironment();
        // Rebuilt after AppConfig.switchEnvironment so the client reads
        // MyConstants.DISPATCH_ADDRESS as it stands after the switch.
        App.dispatchRetrofit = new Retrofit.Builder().baseUrl(MyConstants.DISPATCH_ADDRESS).addConverterFactory(GsonConverterFactory.create()).client(AppConfig.zww_client).build();
        AppConfig.getDispatchAddress(null);
        // The progress is hidden after a fixed 1000 ms, not when getDispatchAddress finishes.
        AppExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                LoginActivity.this.dismissLoadingProgress();
            }
        }, 1000L);
    }

    @Override
    public void onEventMainThread(ThirdPartyRespond thirdPartyRespond) {
        LogUtil.i("第三方登录 主界面回调：" + thirdPartyRespond.toString());
        // Any code other than 1 counts as failure and clears the progress shown by
        // loginWithWeixin.
        if (thirdPartyRespond.code != 1) {
            dismissLoadingProgress();
            Logger.i("login 登录失败");
            ToastUtil.show("登录失败");
            return;
        }
        String platform = thirdPartyRespond.platform;
        // Only the "wx" platform is handled; a success from any other platform is ignored.
        if (platform.equals("wx")) {
            // An empty nickname becomes a single space, so the nickName sent is never empty.
            this.nickName = thirdPartyRespond.user.getNick().length() >= 1 ? thirdPartyRespond.user.getNick() : thirdPartyRespond.user.getNick() + " ";
            this.openId = thirdPartyRespond.user.getOpenId();
            // Sex 1 maps to "male"; every other value maps to "female".
            this.gender = thirdPartyRespond.user.getSex() == 1 ? "male" : "female";
            this.avatarUrl = thirdPartyRespond.user.getAvatar();
            this.platformCode = 6;
            this.unionId = thirdPartyRespond.user.getUnionId();
            this.country = thirdPartyRespond.user.getCountry();
            this.province = thirdPartyRespond.user.getProvince();
            this.city = thirdPartyRespond.user.getCity();
            this.loginOpenId = thirdPartyRespond.user.getOpenId();
            String accessToken = thirdPartyRespond.user.getAccessToken();
            this.accessToken = accessToken;
            // The unionId serves as the loginToken, so an empty unionId ends at login1's early
            // return.
            login1("weixin", this.unionId, this.nickName, this.avatarUrl, accessToken, this.loginOpenId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While maintenance is flagged, each resume restarts WelcomeActivity in a fresh task.
        if (App.isMaintain) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            startActivity(intent);
        }
    }

    @OnClick({R.id.aac})
    public void onViewClicked() {
        // The test login needs a typed token and one of the two environments, but it does not
        // check the agreement checkbox.
        if (TextUtils.isEmpty(this.wxToken)) {
            ToastUtil.show("微信token不能为空");
        } else if (this.rg.getCheckedRadioButtonId() != R.id.x9 && this.rg.getCheckedRadioButtonId() != R.id.x_) {
            ToastUtil.show("大哥,请选择一个环境!");
        } else {
            // Nickname "测试人员" followed by 0–99, for example "测试人员42".
            this.nickName = "测试人员" + new Random().nextInt(100);
            this.unionId = this.wxToken;
            ComposeManager.loginBeforeIMEI(this, MyConstants.IMEI, new CheckListener() {
                @Override
                public void doNext(String ids) {
                    // The ids are not stored in MyConstants.IMEI here, no progress is shown, and
                    // the accessToken and openId are sent empty.
                    LoginActivity.this.login1("weixin", LoginActivity.this.unionId, LoginActivity.this.nickName, LoginActivity.this.avatarUrl, "", "");
                }
            });
        }
    }

    @Override
    public void onEventMainThread(MsgEvent msgEvent) {
        // Closes this screen when another part of the app posts EVENT_BIND_CLOSE.
        if (msgEvent.what == MyConstants.EVENT_BIND_CLOSE) {
            finish();
        }
    }

    /**
     * Bound to TEXT_CHANGED, so it runs on every edit and wxToken always holds the current trimmed
     * text.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.jx)
    void afterTextChanged(Editable s) {
        this.wxToken = s.toString().trim();
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.jw)
    void afterTextChanged2(Editable s) {
        this.secondInputText = s.toString().trim();
    }
}
