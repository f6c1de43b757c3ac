package com.talrera.bean.im;

/**
 * 功能 : 小程序支付成功推送
 */
public class MiniPaySuccess {
}
