/*
 * Only ReserveInfo carries data: the reservation count and the user's rank.
 */
package com.talrera.bean.other;

/**
 * 功能 : 预约
 */
public class ReserveBaseInfo {

    public static class ReserveInfo {
        public int subscribeNum;// 预约人数
        public int subscribeRank;// 我的排名
    }
}
