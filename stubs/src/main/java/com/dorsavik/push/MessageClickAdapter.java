// Stand-in for the maker's push wrapper (missing; see MixPushManager): the app's handler for a tapped notification,
// called by the PushManager stand-in's click().
package com.dorsavik.push;

import android.content.Context;

public abstract class MessageClickAdapter {
    public abstract void onNotificationMessageClicked(Context context, String message, boolean pushLink);
}
