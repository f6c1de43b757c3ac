/*
 * Holds two hooks called from BaseActivity: onClickCenterButton from the WeChat payment dialog's
 * button, and onAlipayHFMiddle with the current activity.
 */
package com.talrera.compose.util;

import androidx.fragment.app.FragmentActivity;

/**
 * Callbacks the host app's dialogs call to go on with a payment; each does nothing unless
 * overridden.
 */
public class HelperAdapter {

    public void onClickCenterButton() {
    }

    public void onAlipayHFMiddle(FragmentActivity activity) {
    }
}
