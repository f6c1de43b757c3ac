/*
 * Crash-report service interface that ComposeManager resolves through the class named in its
 * Helper annotation.
 */
package com.talrera.compose.bugly;

import android.content.Context;

import com.talrera.compose.anotation.Helper;

@Helper("com.talrera.compose.bugly.BuglyManager")
public interface IBuglyService {

    void registerBugly(Context context, String appId);

    void setUserInfo(Context context, String oaid, String userId);
}
