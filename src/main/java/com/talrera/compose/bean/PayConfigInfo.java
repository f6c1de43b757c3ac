/*
 * Payment-channel settings as public fields with no logic; the int values are codes that the
 * payment flow reads elsewhere.
 */
package com.talrera.compose.bean;

/**
 * WeChat and Alipay settings of the payment service.
 */
public class PayConfigInfo {

    public int wechatType;
    public String miniAppId;
    public String miniName;
    public int firstPopFoldWechat;
    public int popFoldWechat;
    public int zfbType;
    public String mchId;
    /**
     * Filled on the client: the paying user and 1 for the development environment, else 0.
     */
    public String userId;
    public int type;
}
