/*
 * Sets App.hasPressedKeyHome when the system closes its dialogs with the reason homekey, through a
 * receiver registered on the application context.
 */
package com.talrera.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.talrera.module.app.App;

/** Watches the home key: the system closes its dialogs with reason "homekey". */
public class HomeListener {

    private final Context context;

    public HomeListener(Context context) {
        // Keeping the application context means the receiver holds no activity.
        this.context = context.getApplicationContext();
    }

    public void registerListener() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if ("homekey".equals(intent.getStringExtra("reason"))) {
                    // Only sets the flag; nothing here clears it.
                    App.hasPressedKeyHome = true;
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The RECEIVER_EXPORTED flag exists from API 33; lower levels use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
