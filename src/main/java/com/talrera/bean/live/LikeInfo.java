package com.talrera.bean.live;

/**
 * 功能 : 直播点赞
 */
public class LikeInfo {
}
