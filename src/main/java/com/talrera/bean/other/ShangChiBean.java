/*
 * A lottery prize pool: the draws left out of the pool total, the rules text, and one LotteryVos
 * per tier. The static helpers turn a tier number into its letter or name, and into its badge.
 */
package com.talrera.bean.other;

import com.ruibin.szqq.R;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 : 赏池（欧气赏）
 */
public class ShangChiBean {
    public int leftNum;// 剩余数量
    public int poolNum;// 总数
    public String lotteryDesc;// 玩法说明
    public List<LotteryVos> list;

    /**
     * Name of a reward tier: -2 "Last", -1 "First", 0 and 1 "A", 2 "B" and so on.
     */
    public static String getTypeString(int rewardType) {
        if (rewardType == -2) {
            return "Last";
        }
        if (rewardType == -1) {
            return "First";
        }
        // Math.max raises values below 1 to 1, so 0 and -3 both give "A". A value of 3 gives index
        // 2, which is "C". A value above 26 runs past the end of the string and throws
        // StringIndexOutOfBoundsException.
        return String.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(Math.max(rewardType, 1) - 1));
    }

    /**
     * Large badge of a reward tier; every tier shows the same 赏 badge.
     */
    public static int getTypeIconBig(int rewardType) {
        // rewardType is ignored, so every tier returns the same drawable.
        return R.drawable.rp;
    }

    /**
     * 一档奖品; a negative rewardType is a random extra prize.
     */
    public static class LotteryVos implements Serializable {
        public int rewardType;
        public String dollId;
        public String dollName;
        public String dollImg;
        public String bgImg;
        public String loRewName;// 奖励名称
        public String probability;// 概率（%）
        public int point;// 积分
        public int stock;// 剩余
        public int totalStock;
    }
}
