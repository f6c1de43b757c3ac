/*
 * Wraps an account server response (code, msg, data) and offers static helpers that read the
 * shared App.myAccount to answer session, profile and payment-switch questions. Every helper
 * except isMiniAppRunning first checks App.myAccount and its data for null, either directly or
 * through getPayType, and returns a fixed fallback when either is missing.
 */
package com.talrera.module.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talrera.bean.Data;
import com.talrera.module.app.App;
import com.dorsavik.minisdk.MiniManager;

import java.io.Serializable;

/**
 * 账号
 */

public class Account implements Serializable {

    /**
     * Starts as a new Data, so a freshly built Account has data. setData can still store null,
     * which the static helpers treat the same as no account.
     */
    public Data data = new Data();
    public String msg;
    public int code;

    /**
     * Defaults to All. The static getPayType computes the type from the App.myAccount switches and
     * never reads this field.
     */
    public PayType payType = PayType.All;

    /**
     * With no account or data, curAvatar and curPhone return null, while curSid, curNick and
     * curUid return an empty string, so callers must handle both.
     */
    public static String curAvatar() {
        return App.myAccount != null && App.myAccount.data != null ? App.myAccount.data.avatar : null;
    }

    public static String curPhone() {
        return App.myAccount != null && App.myAccount.data != null ? App.myAccount.data.phone : null;
    }

    public static String curSid() {
        return App.myAccount != null && App.myAccount.data != null ? App.myAccount.data.sessionId : "";
    }

    public static String curNick() {
        return App.myAccount != null && App.myAccount.data != null ? App.myAccount.data.nick : "";
    }

    public static String curUid() {
        return App.myAccount != null && App.myAccount.data != null ? App.myAccount.data.userId : "";
    }

    public static boolean isNewUser() {
        return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.newUser;
    }

    public static boolean isNickHide() {
        // Defaults to true when there is no account or data, which is the opposite fallback from
        // the other boolean helpers.
        return App.myAccount == null || App.myAccount.data == null || App.myAccount.data.switchData.needHideNickSwitch;
    }

    public static boolean isUseNewStream() {
        return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.useNewStream;
    }

    //为99则需要提示 微信支付暂不可用
    public static boolean isWxPayError() {
        // A value of 99 also passes payWx (greater than -1), so getPayType counts it as WeChat on.
        return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.switchData.wechatPay == 99;
    }

    //微信
    public static boolean payWx() {
        return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.switchData.wechatPay > -1;
    }

    //支付宝
    public static int payAliType() {
        // Any non-zero zfbType, negative values included, yields 28. Zero, or no account, yields
        // 0.
        return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.switchData.zfbType != 0 ? 28 : 0;
    }

    public static boolean payDiscountOpen() {
        if (App.myAccount != null && App.myAccount.data != null) {
            return App.myAccount.data.switchData.discountsPay;
        }
        return false;
    }

    public static String payWxH5Type() {
        if (App.myAccount != null && App.myAccount.data != null) {
            int type = App.myAccount.data.switchData.wechatPay;
            // For example, wechatPay 1 gives weixin_wap, 2 or 99 gives mhWeiXin, and no account
            // gives weixin.
            if(type == 1){ //新微信支付
                return "weixin_wap";
            }
            return "mhWeiXin";
        }
        return "weixin";
    }

    public static int payWxType() {
        if (App.myAccount != null && App.myAccount.data != null) {
            int type = App.myAccount.data.switchData.wechatPay;
            // Maps wechatPay 1 to 2, 2 to 3 and 4 to 41. Any other value, such as 0, 3 or 99,
            // falls through to 1, as does the no-account case.
            if(type == 1){
                return 2;
            } else if(type == 2){
                return 3;
            } else if(type == 4){
                return 41;
            }
        }
        return 1;
    }

    public static boolean isYouthOpen() {
        if (App.myAccount != null && App.myAccount.data != null) {
            return App.myAccount.data.switchData.userAppLock;
        } else {
            return false;
        }
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static boolean isSidInvalid() {
        Account account = App.myAccount;
        // TextUtils.isEmpty covers both a null and an empty sessionId, so a missing account,
        // missing data or blank session all count as invalid.
        if (account == null || account.data == null || TextUtils.isEmpty(account.data.sessionId)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否与 PayType 相同或更高
     */
    public static boolean isAtLeast(@NonNull PayType s) {
        // Compares by declaration order Wx < Zfb < All. For example, Zfb is at least Wx, so
        // reordering the enum changes every result. None is at least only None.
        PayType typeCur = getPayType();
        // With no account, getPayType gives All, so a logged-out user passes isAtLeast for Wx, Zfb
        // and All but not for None.
        if (typeCur == PayType.None) {
            return s == PayType.None;
        }
        return typeCur.compareTo(s) >= 0;
    }

    public static PayType getPayType() {
        PayType payTypeCur = PayType.All;
        if (App.myAccount != null && App.myAccount.data != null) {
            Data.SwitchData switchData = App.myAccount.data.switchData;
            // A switch counts as on when it is above -1. For example, wechatPay 0 with zfbType -1
            // gives Wx, both at -1 gives None, and both at 0 gives All.
            if (switchData.wechatPay > -1 && switchData.zfbType > -1) {
                payTypeCur = PayType.All;
            } else if(switchData.wechatPay > -1){
                payTypeCur = PayType.Wx;
            } else if(switchData.zfbType > -1){
                payTypeCur = PayType.Zfb;
            } else {
                payTypeCur = PayType.None;
            }
        }
        return payTypeCur;
    }

    public enum PayType {
        Wx, Zfb, All, None
    }

    public static boolean isDollPage(){
        if (App.myAccount != null && App.myAccount.data != null) {
            // TextUtils.equals returns false for a null view, so only the exact string B counts.
            return TextUtils.equals(App.myAccount.data.view,"B");
        }
        return false;
    }

    public static boolean isMiniAppRunning(){
        // The only helper here that ignores App.myAccount; it asks the MiniManager singleton
        // directly.
        return MiniManager.getInstance().isRunning();
    }
}
