// Stand-in for the Tencent Bugly crash-reporting service behind IBuglyService: no report is
// sent anywhere.
package com.talrera.compose.bugly;

import android.content.Context;

public class BuglyManager implements IBuglyService {

    @Override
    public void registerBugly(Context context, String appId) {
    }

    @Override
    public void setUserInfo(Context context, String oaid, String userId) {
    }
}
