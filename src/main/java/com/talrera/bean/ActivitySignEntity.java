package com.talrera.bean;

/**
 * 活动签到
 */
public class ActivitySignEntity {
}
