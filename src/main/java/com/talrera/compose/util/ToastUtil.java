/*
 * Shows toasts through the ToastUtils library; text of only spaces is still shown.
 */
package com.talrera.compose.util;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;

public class ToastUtil {

    /**
     * Empty or null text shows nothing.
     */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        ToastUtils.show(text);
    }
}
