package com.talrera.bean;

/**
 * 打卡记录
 */
public class PunchListEntity {
}
