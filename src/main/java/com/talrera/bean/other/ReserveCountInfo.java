package com.talrera.bean.other;

/**
 * 功能 : 预约人数
 */
public class ReserveCountInfo {
}
