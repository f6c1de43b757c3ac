/*
 * The nested Data type has no members, so a parsed reply carries no payment fields.
 */
package com.talrera.bean;

/**
 * 微信支付信息
 */
public class WeiXinPayInfoBean {

    public static class Data {
    }
}
