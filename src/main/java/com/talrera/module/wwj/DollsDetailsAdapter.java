/*
 * Shows a list of image URLs as full-width detail pictures. Each row's height follows a fixed
 * 71:47 width-to-height ratio, and the base adapter's loading view shows a picture with a message
 * saying there is no detailed content yet.
 */
package com.talrera.module.wwj;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrera.module.app.App;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.image.ImageUtil;
import com.ruibin.szqq.R;

public class DollsDetailsAdapter extends RecyclerAdapter<String> {

    @Override
    protected void onBindLoadingView(BaseViewHolder holder) {
        super.onBindLoadingView(holder);
        // Both the icon and the text are made visible before their content is set.
        holder.setVisible(R.id.jm, true);
        holder.setVisible(R.id.jk, true);
        holder.setImageResource(R.id.jm, R.drawable.od);
        holder.setText(R.id.jk, "暂无详细内容哦~");
    }

    @Override
    protected void convert(BaseViewHolder helper, String data) {
        // A null or empty URL leaves the row untouched: no height is set and no image is loaded.
        if (!TextUtils.isEmpty(data)) {
            ImageView imageView = helper.getView(R.id.o9);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // The height is the screen width minus 20 dp, times 47/71. Multiplying before dividing
            // keeps integer precision. For a 1080 px screen where 20 dp is 60 px: 1020 × 47 / 71 =
            // 675 px.
            layoutParams.height = (ALDisplayMetricsManager.getScreenWidth(App.mContext)
                    - ALDisplayMetricsManager.dip2px(App.mContext, 20)) * 47 / 71;
            imageView.setLayoutParams(layoutParams);
            ImageUtil.loadImg(helper.getView(R.id.o9), data);
        }
    }

    public DollsDetailsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
}
