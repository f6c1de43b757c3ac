// Stand-in for the vendor push services behind IPushService: no push service is reached here, so no
// notification arrives; click() hands a tapped notification's message to the registered adapter with the
// context it was registered with (the Application), as the push service would.
package com.talrera.compose.push;

import android.content.Context;

import com.dorsavik.push.MessageClickAdapter;

public class PushManager implements IPushService {
    private static Context context;
    private static MessageClickAdapter adapter;

    @Override
    public void registerPush(Context context, MessageClickAdapter adapter) {
        PushManager.context = context;
        PushManager.adapter = adapter;
    }

    /** A tap on a push notification carrying message (a link), pushLink as the push's logic type gives it. */
    public static void click(String message, boolean pushLink) {
        adapter.onNotificationMessageClicked(context, message, pushLink);
    }
}
