package com.talrera.bean;

/**
 * 新手签到
 */
public class SignEntity {
}
