/*
 * isGuestMode treats the user as a guest when App.myAccount, its data or its token is missing or
 * empty. interceptClick opens LoginActivity for a guest and returns true, so the caller drops the
 * click. For a logged-in user it returns false and does nothing.
 */
package com.talrera.guest;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrera.module.app.App;
import com.talrera.module.main.LoginActivity;

/**
 * 游客：没有登录凭证的用户，点击需要登录的入口时先去登录
 */
public class GuestHelper {

    public static boolean isGuestMode() {
        return App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.token);
    }

    public static boolean interceptClick(Context context) {
        if (!isGuestMode()) {
            return false;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return true;
    }
}
