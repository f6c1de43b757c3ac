/*
 * One draw result. ShangChiBean.getTypeString turns rewardType into a tier name; for example, 2
 * gives "B".
 */
package com.talrera.bean.other;

import java.io.Serializable;

/**
 * 功能 : 扭蛋（赏）结果
 */
public class LotteryResultInfo implements Serializable {
    public String dollId;
    public String dollName;
    public String dollImg;
    public String gameRecordId;
    /**
     * -2 Last赏, -1 First赏, 1.. the A, B, C ... prizes.
     */
    public int rewardType;
    public String loRewName;
}
