// Stand-in for the Tencent X5 (TBS) web view set-up behind IX5Service: the X5 core is a host
// program downloaded on a phone, so nothing is started and web views use the system engine.
package com.talrera.compose.main;

import android.content.Context;

public class X5Manager implements IX5Service {

    @Override
    public void registerX5(Context context) {
    }
}
