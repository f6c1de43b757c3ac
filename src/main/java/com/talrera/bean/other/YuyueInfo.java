/*
 * Reply data carrying a single number, the user's subscription rank.
 */
package com.talrera.bean.other;

/**
 * 功能 : 预约排名
 */
public class YuyueInfo {
    public int subscribeRank;
}
