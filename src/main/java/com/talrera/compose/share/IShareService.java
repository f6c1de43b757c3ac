/*
 * The share service has one entry point, registerShare, taking a Context.
 */
package com.talrera.compose.share;

import android.content.Context;

import com.talrera.compose.anotation.Helper;

@Helper("com.talrera.compose.share.ShareManager")
public interface IShareService {

    void registerShare(Context context);
}
