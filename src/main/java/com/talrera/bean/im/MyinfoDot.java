package com.talrera.bean.im;

/**
 * 功能 : 我的页面红点推送
 */
public class MyinfoDot {
}
