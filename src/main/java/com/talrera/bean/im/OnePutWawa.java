package com.talrera.bean.im;

/**
 * 功能 : 福袋娃娃一键放入推送
 */
public class OnePutWawa {
}
