package com.talrera.bean.other;

/**
 * 功能 : 分享成功
 */
public class SharedBean {
}
