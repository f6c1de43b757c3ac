/*
 * Collects session, device and payment settings for a web page; wechatType starts at 99, outside
 * the listed values 1 and 2.
 */
package com.talrera.bean;

/**
 * 网页
 */

public class WebInfo {

    public String appName;
    public String sessionId;
    public String userId;
    public String version;
    public String downFrom; // 渠道号
    public String imei;
    public String platform;
    public int headHeight;

    public int payMethod; // 支付

    public String defaultPayType;

    public int newSeckill; // 实物秒抢样式
    public int wechatType = 99;//微信支付类型（公众号、小程序）1：公众号支付 2：小程序
}
