package com.talrera.bean;

/**
 * 福利公众号
 */
public class WelfareWxNumber {
}
