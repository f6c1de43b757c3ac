/*
 * Receives the intent WeChat sends back, has the WeChat SDK decode it using the app id from the
 * share configuration, and closes without showing anything. Requests are ignored. Of the
 * responses, only sign-in results are used: their error code and authorization code are sent on as
 * a broadcast inside the app's own package.
 */
package com.ruibin.szqq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrera.compose.bean.ShareConfig;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.share.ShareManager;
import com.talrera.compose.share.WxShareActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat opens with its answer; a sign-in answer goes on to the waiting WxShareActivity
 * as the broadcast ACTION_WECHAT_AUTH_SUCCESS (errcode, code).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareManager shareManager = ComposeManager.getShareManager();
        // If the share manager is missing or has no WeChat entry, the app id is null, and it is
        // passed to createWXAPI unchanged.
        ShareConfig config = shareManager == null ? null : shareManager.getShareMap().get(ShareManager.TYPE_WX);
        WXAPIFactory.createWXAPI(this, config == null ? null : config.appId).handleIntent(getIntent(), this);
        // The activity only relays the result, so it finishes right after handing the intent over.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // setPackage limits delivery to receivers in this app, so the authorization code does
            // not go to other apps.
            Intent intent = new Intent(WxShareActivity.ACTION_WECHAT_AUTH_SUCCESS).setPackage(getPackageName());
            intent.putExtra("errcode", resp.errCode);
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
        }
    }
}
