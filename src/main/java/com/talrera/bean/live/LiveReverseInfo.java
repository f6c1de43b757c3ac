package com.talrera.bean.live;

/**
 * 功能 : 预约直播
 */
public class LiveReverseInfo {
}
