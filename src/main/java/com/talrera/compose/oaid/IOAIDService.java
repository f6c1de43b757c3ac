/*
 * Entry points of an OAID service; registerOAIDInner takes a Context and the AppIdsUpdater to call
 * back, and downloadPem takes a url.
 */
package com.talrera.compose.oaid;

import android.content.Context;

import com.talrera.compose.anotation.Helper;

@Helper("com.talrera.compose.oaid.OAIDManager")
public interface IOAIDService {

    void registerOAIDInner(Context context, AppIdsUpdater updater);

    void setShouldWait(boolean wait);

    void getLowIMEI();

    void refuseLowIMEI();

    void downloadPem(String url);
}
