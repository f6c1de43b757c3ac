package com.talrera.bean;

/**
 * 支付方式
 */
public class PayTypeEntity {
}
