// Stand-in for the vendor push services behind IPushService: no push service is reached here,
// so no notification arrives and the click adapter is never called.
package com.talrera.compose.push;

import android.content.Context;

import com.dorsavik.push.MessageClickAdapter;

public class PushManager implements IPushService {

    @Override
    public void registerPush(Context context, MessageClickAdapter adapter) {
    }
}
