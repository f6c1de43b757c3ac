/*
 * Fills audience rows. Each row shows either the user's name as text or the avatar image, never
 * both.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.text.TextUtils;

import com.talrera.bean.other.AudienceBaseInfo;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.ruibin.szqq.R;

public class AudienceAdapter extends RecyclerAdapter<AudienceBaseInfo.AudienceUser> {

    @Override
    protected void convert(BaseViewHolder helper, AudienceBaseInfo.AudienceUser item) {
        // An avatar of "-1" shows the username in the text view and hides the image. Any other
        // value is loaded as the image, and the text is hidden.
        if (TextUtils.equals(item.avatar, "-1")) {
            helper.setVisible(R.id.a2b,true);
            helper.setVisible(R.id.h6,false);
            helper.setText(R.id.a2b,item.username);
        }else {
            helper.setVisible(R.id.a2b,false);
            helper.setVisible(R.id.h6,true);
            helper.setImageUrlQuick(R.id.h6, item.avatar);
        }
    }

    public AudienceAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
}
