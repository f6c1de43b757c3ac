package com.talrera.bean.other;

/**
 * 功能 : 支付失败反馈
 */
public class WxFeedBackInfo {
}
