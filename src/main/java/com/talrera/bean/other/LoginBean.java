/*
 * Builds login request parameters. The constructor fills the fields from the current account,
 * app-wide values, the stored push token and the push manager. toMap then turns each public field
 * that is not null into a string map. Fields the constructor leaves unset, such as openid or
 * accessToken, appear in the map only if they are assigned before toMap runs.
 */
package com.talrera.bean.other;

import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.ruibin.szqq.R;
import com.dorsavik.push.MixPushManager;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.HashMap;

public class LoginBean {

    public String loginToken;
    public String nickName;
    public String openid;//qq的openid
    public String avatar;
    public String loginType = "sysToken";
    public String accessToken;//qq授权
    public String ipv6;
    public String imei;
    public String pushToken;
    public String channelName;
    public String channelToken;
    public String requestId;
    public String appname; // 应用名称
    public String downFrom; // 下载地址
    public String version;
    public String platform;// 手机型号
    public String system; //手机系统
    public String thirdToken; //推广渠道appKey
    public String thirdType; //推广渠道类型
    public String blVersion; //包裹版本


    public LoginBean() {
        Account account = App.myAccount;
        // Both the account and its data must be present; otherwise token, nick and avatar stay
        // null and are left out of the map.
        if (account != null && account.data != null) {
            loginToken = account.data.token;
            nickName = account.data.nick;
            avatar = account.data.avatar;
        }
        ipv6 = App.ipv6;
        imei = MyConstants.IMEI;
        // The stored token is read with "" as the default. An empty string is not null, so it
        // still goes into the map.
        pushToken = MMKV.defaultMMKV().decodeString("push_token","");
        channelName = MixPushManager.getInstance().getPushType();
        channelToken = MixPushManager.getInstance().getPushToken();
        // Current time in milliseconds, an underscore, then the suffix returned by
        // APPUtils.getRandomCharAndNumr(2).
        requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
        appname = App.app.getString(R.string.q1);
        downFrom = App.downLoadUrl;
        version = App.curVersion;
        platform = App.platForm;
        system = App.system;
    }


    public HashMap<String, String> toMap(){
        Class c = this.getClass();
        // getFields returns public fields only, including inherited public ones, so each public
        // field above becomes a map key named after the field.
        Field[] fields = c.getFields();
        HashMap<String, String> map = new HashMap<>();
        try {
            for (Field field : fields) {
                Object o = field.get(this);
                // Null values are skipped. loginType starts as "sysToken", so it is in the map
                // unless it is set to null.
                if (field.get(this) != null) {
                    map.put(field.getName(), o.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
