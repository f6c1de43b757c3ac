package com.talrera.bean.other;

/**
 * 功能 : 广告使用的字包
 */
public class AdLiteral {

    /**
     * Product code sent with ad requests.
     */
    public final static String app = "sq";// 产品型号

    /**
     * Special position id for the home page; it is not a Position constant.
     */
    public final static int Home = -1; // 首页 id为-1

    /**
     * 广场的布局
     */
    public enum Position {
        /**
         * Enum order sets ordinal values, so append new entries at the end if ordinals are stored
         * or sent.
         */
        Room, //房间
        Charge, //充值页面
        Coupon, // 兑吧
        Invite,
        CatchRecord, //抓娃娃记录
        AppealRecord,
        ConvertPoint,
        OrderDetail,
        Person, //首页弹屏
    }

    /**
     * 广告使用的广场
     */
    public enum Scene{
        None, // 首页等等
        Page, // 活动界面
        CatchFail, // 游戏内的抓取失败
    }

}
