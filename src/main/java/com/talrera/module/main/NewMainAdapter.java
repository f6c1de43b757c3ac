/*
 * Adapter for the home list, which mixes two kinds of rows: type 0 shows a goods card, while types
 * 1 and 2 share one live-room layout. Goods cards fill their badges, prices and labels from the
 * item and from the account's switch settings. A live row shows either a cover image for a preview
 * or a video view whose player is cached on that view. The player starts only for the row whose
 * position equals MainWawaFragment.lastPlayIndex. setShowOldPrice controls whether goods cards
 * show the crossed-out original price.
 */
package com.talrera.module.main;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.MainDolls;
import com.talrera.module.app.App;
import com.talrera.util.LogUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ShapeText;
import com.ruibin.szqq.R;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * 首页列表
 */

public class NewMainAdapter extends BaseMultiItemQuickAdapter<MainDolls, BaseViewHolder> {

    /**
     * When this is false, goods cards hide the original price whatever its value; the change
     * affects only cards bound after setShowOldPrice is called.
     */
    private boolean showOldPrice = true;

    public NewMainAdapter(List<MainDolls> data) {
        super(data);
        addItemType(0, R.layout.fd);
        addItemType(1, R.layout.fa);
        addItemType(2, R.layout.fa);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDolls item) {
        int type = item.getItemType();

        // Any type other than 0 is treated as live, so types 1 and 2 bind the same way.
        if (type != 0) {
            bindLiveItem(helper, item);
        } else {
            bindGoodsItem(helper, item);
        }
    }

    private void bindLiveItem(BaseViewHolder helper, MainDolls item) {
        LogUtil.d("首页列表监听：视频加载位置" + helper.getLayoutPosition());
        if (!TextUtils.isEmpty(item.anchorImage)) {
            ImageUtil.loadLivePic(mContext, item.anchorImage, (ImageView) helper.getView(R.id.f1));
        } else {
            helper.setImageResource(R.id.f1, R.drawable.m6);
        }

        // videoType 2 is the preview case: R.id.dt is hidden and the cover R.id.f1 is shown. Every
        // other value shows R.id.dt and makes the cover invisible.
        if (item.videoType == 2) {
            helper.setGone(R.id.dt, false);
            helper.setVisible(R.id.f1, true);
        } else {
            helper.setGone(R.id.dt, true);
            helper.setVisible(R.id.f1, false);
            TXCloudVideoView t = helper.getView(R.id.acl);//设置图像渲染控件

            //创建 player 对象
            V2TXLivePlayer mLivePlayer = (V2TXLivePlayer) t.getTag(R.id.acl);
            if (mLivePlayer == null) {
                mLivePlayer = new V2TXLivePlayerImpl(mContext);
                t.setTag(R.id.acl, mLivePlayer);
            }

            // The observer is replaced on every bind, so the loading indicator it toggles belongs
            // to the holder bound now.
            mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                    super.onVideoLoading(player, extraInfo);
                    //画面加载中（直播时，视频数据缓冲中）
                    LogUtil.d("首页播放器：视频加载中");
                    helper.setVisible(R.id.pp, true);
                }

                @Override
                public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                    super.onVideoPlaying(player, firstPlay, extraInfo);
                    //视频播放事件（直播时，首次播放和缓冲播放出现）
                    LogUtil.d("首页播放器：视频播放中");
                    helper.setVisible(R.id.pp, false);
                }
            });

            // 设置视频最大重连次数
            mLivePlayer.setProperty("maxNumberOfReconnection", 20);
            // 设置当前视频播放结束后，不要清空最后一帧的画面
            mLivePlayer.setProperty("clearLastImage", Boolean.FALSE);

            //绑定渲染控件
            mLivePlayer.setRenderView(t);

            //开始播放
            if (MainWawaFragment.lastPlayIndex == helper.getLayoutPosition()) {
                if (mLivePlayer.isPlaying() == 0) {
                    mLivePlayer.startLivePlay(item.sid1);
                    mLivePlayer.pauseAudio();
                }
                MainWawaFragment.changeIndex = -1;
            } else {
                mLivePlayer.stopPlay();
                helper.setGone(R.id.dt, false);
                helper.setVisible(R.id.f1, true);
            }
        }

        // The last two labels change meaning with videoType: a preview shows its next start time,
        // and a live room shows its audience count.
        helper.setText(R.id.a2r, item.videoType == 2 ? "直播预告" : "直播中");
        helper.setText(R.id.a8y, item.anchorTitle);
        helper.setText(R.id.a9k, item.videoType == 2 ? "下次直播时间：" : "观众数：");
        helper.setText(R.id.a9j, item.videoType == 2 ? TransitionTime.formartLivePreview(item.previewTime) : item.audienceNum);
    }

    private void bindGoodsItem(BaseViewHolder helper, MainDolls item) {
        LogUtil.d("-----item-----" + item.dollId + "---" + item.getDollName());
        // The badge shows only when tradingNum is positive; its text is clawGrabAlias with every
        // "{x}" replaced, so a tradingNum of 5 turns "{x}" into "5".
        helper.setGone(R.id.a6r, item.tradingNum > 0);
        helper.setText(R.id.a6r, App.myAccount.data.switchData.clawGrabAlias.replace("{x}", item.tradingNum + ""));

        // This badge also needs guaranteedDisplayPosition to contain "1"; a positive value alone
        // does not show it.
        helper.setGone(R.id.a7y, item.getTotal_trading_value() > 0 && item.guaranteedDisplayPosition.contains("1"));
        helper.setText(R.id.a7y, App.myAccount.data.switchData.guaranteedWinAlias.replace("{x}", item.getTotal_trading_value() + ""));

        if (!TextUtils.isEmpty(item.playTitle)) {
            helper.setGone(R.id.a2p, true);
            helper.setText(R.id.a2p, item.playTitle);
        } else {
            helper.setGone(R.id.a2p, false);
        }
        ImageUtil.loadRVInto(mContext, item.getIcon(), (ImageView) helper.getView(R.id.o8));
        if (!TextUtils.isEmpty(item.getMarketingIcon())) {
            helper.setGone(R.id.p7, true);
            ImageUtil.loadGifInto(mContext, item.getMarketingIcon(), (ImageView) helper.getView(R.id.p7));
        } else {
            helper.setGone(R.id.p7, false);
        }
        String isFree = item.getIsFree();
        String dollName = item.getDollName();
        helper.setText(R.id.a7t, dollName);

        bindStatusLabel(helper, isFree, item.getAmount());
        TextView price = helper.getView(R.id.a_c);
        helper.getView(R.id.a_c).setActivated(item.getOriginal_price() > 0);
        price.setText(item.getPrice());

        TextView oldPrice = helper.getView(R.id.a9u);
        // Visibility and text are decided separately. With an original price of 100 and a price of
        // "80", the view shows a struck-through "原价：100币". With 80 and "80", it stays visible but
        // empty. getPrice must hold a whole number, because Integer.parseInt throws otherwise.
        oldPrice.setVisibility(showOldPrice && item.getOriginal_price() > 0 ? View.VISIBLE : View.GONE);
        if (showOldPrice && item.getOriginal_price() > Integer.parseInt(item.getPrice())) {    // 原价大于当前价格才显示划线价
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPrice.setText("原价：" + item.getOriginal_price() + "币");
        } else {
            oldPrice.setText("");
        }

        TextView tvMark = helper.getView(R.id.aa9);
        if (item.getGoods_score() > 0) {
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText(mContext.getString(R.string.lk, String.valueOf(item.getGoods_score())));
        } else {
            tvMark.setVisibility(View.GONE);
        }

        // preSaleTime is compared with the current time in seconds, so the label shows only while
        // that moment is still ahead; its text is set even while it is hidden.
        helper.setGone(R.id.wh, item.preSaleTime > System.currentTimeMillis() / 1000);
        helper.setText(R.id.wh, mContext.getString(R.string.rf, TransitionTime.formartPreSaleTime(item.preSaleTime, false)));
    }

    /**
     * An empty isFree counts as 0, and a non-numeric one makes parseInt throw. The text is the
     * amount followed by 台. Value 0 adds the prefix "free. " and color c2, value 1 adds "Hot. "
     * and color g6, and any other number keeps the bare text and leaves the colors as they were.
     */
    private void bindStatusLabel(BaseViewHolder helper, String isFree, String items) {
        ShapeText statusLabel = helper.getView(R.id.a98);
        if (TextUtils.isEmpty(isFree)) isFree = "0";
        String text = items + "台";
        switch (Integer.parseInt(isFree)) {
            case 0:
                text = "free. " + text;
                statusLabel.setTextColor(App.mContext.getResources().getColor(R.color.c2));
                statusLabel.setColor(App.mContext.getResources().getColor(R.color.c2));
                break;
            case 1:
                text = "Hot. " + text;
                statusLabel.setTextColor(App.mContext.getResources().getColor(R.color.g6));
                statusLabel.setColor(App.mContext.getResources().getColor(R.color.g6));
                break;
            default:
                break;
        }

        statusLabel.setText(text);
    }

    public void setShowOldPrice(boolean showOldPrice) {
        this.showOldPrice = showOldPrice;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
