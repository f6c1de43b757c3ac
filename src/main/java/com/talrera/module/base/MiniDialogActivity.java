/*
 * Shows one dialog chosen by the launching intent's position, using the optional serializable data
 * and content extras. When data is present, positions 9 and 0–3 cast it to the matching payload
 * type. When it is absent, positions 4–8 and 13 run dialogs that need no payload, with content
 * passed to 5 and 13.
 */
package com.talrera.module.base;

import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.LiveNoticeIq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.module.app.App;
import com.talrera.util.WebShareParam;
import com.talrera.voicebroadcast.databinding.AcMiniDialogBinding;

import java.io.Serializable;

public final class MiniDialogActivity extends BaseKotlinActivity<AcMiniDialogBinding> {

    @Override
    protected void initData() {
        super.initData();

        // A missing position defaults to 0, so an intent that carries only data opens the result
        // dialog.
        int position = getIntent().getIntExtra("position", 0);
        Serializable data = getIntent().getSerializableExtra("data");
        String content = getIntent().getStringExtra("content");

        // Each cast assumes the sender matched the data type to the position; for example,
        // position 1 with a GameResultIq throws ClassCastException.
        if (data != null) {
            switch (position) {
                case 9:
                    pay((PayReqV2) data);
                    break;
                case 0:
                    showResultDialog((GameResultIq) data, true);
                    break;
                case 1:
                    showNextDollChange((NextDollChangeIq)data, true);
                    break;
                case 2:
                    showShareDialog((WebShareParam)data, true);
                    break;
                case 3:
                    showLiveNoticeDialog((LiveNoticeIq)data, true);
                    break;
            }

        }
        // Any other combination shows nothing, for example position 5 with data attached or
        // position 2 without data; with position 5 and null data, showCheckOrderMaxDialog gets
        // content.
        if(data==null){
            switch (position) {
                case 4:
                    showBuyPurchaseDialog();
                    break;
                case 5:
                    showCheckOrderMaxDialog(content, true);
                    break;
                case 6:
                    showWxFeedBackDialog(App.helperAdapter,true);
                    break;
                case 7:
                    showShareTipsDialog();
                    break;
                case 8:
                    showHandleHFAlipayNext();
                    break;
                case 13:
                    showEnterThirdDialog(content);
                    break;
            }
        }
    }

}
