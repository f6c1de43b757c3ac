/*
 * Re-authenticates in the background while a session id is still current: run() checks the shared
 * static lock and that the given sid matches Account.curSid(), then sets the lock. With a stored
 * token it posts a login request and, on a positive code, replaces App.myAccount, restarts IM and
 * posts a main-refresh event; otherwise it clears the lock and opens LoginActivity in a fresh
 * task.
 */
package com.talrera.util;

import android.content.Intent;
import android.text.TextUtils;

import com.talrera.bean.Data;
import com.talrera.bean.other.LoginBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.main.LoginActivity;
import com.talrera.net.DollService;

import de.greenrobot.event.EventBus;

/**
 * 静默登录线程
 */

public class QuietLoginRunner implements Runnable {
    private final String sid;
    /**
     * Shared by all instances; run() returns early while locking is true.
     */
    public static volatile Lock lock = new Lock();

    public QuietLoginRunner(String sid) {
        this.sid = sid;
    }

    @Override
    public void run() {
        if (isLock() || Account.curSid() == null) return;
        // A runner whose sid no longer matches the current session does nothing.
        if (!TextUtils.equals(sid, Account.curSid())) return;
        lock.locking = true;

        if (App.myAccount != null
                && App.myAccount.data != null
                && !TextUtils.isEmpty(App.myAccount.data.token)) {
            final LoginBean bean = new LoginBean();
            App.retrofit.create(DollService.class)
                    .login(bean.toMap())
                    .enqueue(new Tcallback<BaseEntity<Data>>() {
                        @Override
                        public void onCallback(BaseEntity<Data> result, int code) {
                            // Cleared before the code check, so a failed request also releases the
                            // lock.
                            lock.locking = false;
                            if (code > 0) {
                                Account act = new Account();
                                act.data = result.data;
                                App.myAccount = act;
                                ComposeManager.restartIM(lock);
                                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_MAIN_FLUSH));
                            }
                        }
                    });
            return;
        }
        // No usable token: release the lock, then replace the task stack with LoginActivity.
        lock.locking = false;
        Intent intent = new Intent(App.mContext, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.mContext.startActivity(intent);
    }

    public static boolean isLock() {
        return lock.locking;
    }
}
