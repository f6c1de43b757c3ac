package com.talrera.bean.live;

/**
 * 功能 : 直播预告详情
 */
public class LivePreviewInfo {
}
