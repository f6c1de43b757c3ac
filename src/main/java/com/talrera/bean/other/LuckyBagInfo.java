package com.talrera.bean.other;

/**
 * 功能 : 直播福袋
 */
public class LuckyBagInfo {
}
