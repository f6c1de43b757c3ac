/*
 * Push setup has one entry point, registerPush, taking a Context and a MessageClickAdapter for
 * message clicks.
 */
package com.talrera.compose.push;

import android.content.Context;

import com.dorsavik.push.MessageClickAdapter;
import com.talrera.compose.anotation.Helper;

@Helper("com.talrera.compose.push.PushManager")
public interface IPushService {

    void registerPush(Context context, MessageClickAdapter adapter);
}
