/*
 * Shows a prompt, at most once per day, asking the user to allow notifications when they are
 * switched off for the app. checkNoticeSwitch is the entry point. It stops early when
 * notifications are already enabled or the day's prompt has already been used, records today's
 * date in MMKV, and then opens a MessageDialog. A click in that dialog starts an XXPermissions
 * request, and a denial sends the user on to the permission screen.
 */
package com.talrera.module.notice;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.ExposedDialogFragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.module.common.MessageDialog;
import com.ruibin.szqq.R;
import com.tencent.mmkv.MMKV;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 提示框
 */
public class NoticeDialog {

    /**
     * Appears only when the context is an AppCompatActivity, since its support fragment manager
     * hosts the dialog; any other context gets nothing on screen.
     */
    private void showNoticeDialog(Context activity) {

        ExposedDialogFragment dialog = MessageDialog
                .newInstance()
                .setLayoutRes(R.layout.e_)
                .setOnClickListener(v -> requestNotificationPermission(activity, v));
        if (activity instanceof AppCompatActivity) {
            dialog.showAllowingLoss(((AppCompatActivity) activity).getSupportFragmentManager(), null);
        }
    }

    private void requestNotificationPermission(Context activity, View v) {

        XXPermissions.with(activity)
                .permission("android.permission.NOTIFICATION_SERVICE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                    }

                    // Denial passes the denied permissions to
                    // XXPermissions.startPermissionActivity so the user can change them there; a
                    // grant needs no follow-up.
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        XXPermissions.startPermissionActivity(activity, permissions);
                    }
                });
    }

    public void checkNoticeSwitch(Context activity, short type) {

        if (activity == null) {
            return;
        }

        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }

        MMKV mmkv = MMKV.defaultMMKV();
        DateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd", Locale.getDefault());

        // The default "00" can never equal a six-digit yyMMdd string, so the very first call
        // always gets past the date check.
        String historyDate = mmkv.decodeString("nt_ck_dt", "00");
        String currentDate = simpleDateFormat.format(new Date());

        if (currentDate.equals(historyDate)) {
            return;
        }

        // The date is saved before the dialog is shown, so a context that cannot host the dialog
        // still uses up that day's single prompt.
        mmkv.encode("nt_ck_dt", currentDate);
        showNoticeDialog(activity);
    }

    public static final short Order = 10;

    public static final short MsgCenter = 0;

    public static final short Version = 100;
}
