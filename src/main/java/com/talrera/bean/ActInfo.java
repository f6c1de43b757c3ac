/*
 * Holds one activity pop-up together with the fields its display rules read: where it may appear,
 * how many times a day, and when it last appeared. Only lastTime has a setter, for recording the
 * latest display. The public fields describe the charge offer and pictures that go with the
 * pop-up.
 */
package com.talrera.bean;

import java.io.Serializable;

/**
 * 活动弹窗
 */
public class ActInfo implements Serializable {

    private String id;
    private String image;
    private String position;// "home" 只在首页展示
    // 显示频次 -1：屏蔽、0：不控制、 1：每天弹一次、...、N：每天弹出N次
    private String frequency;
    // 上次弹出的时间 时间戳
    private String lastTime;
    public String url;
    public String amountPriceId;// 充值商品id
    public String smallImageWeiXin;
    public String smallImageAli;
    public String aliImage;
    public int zfbAward;// 支付宝多送游戏币数量
    public String goodsType;
    public int popType;// 2：充值后弹出

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPosition() {
        return position;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
