/*
 * Game result data: result and resultCode outcome codes, catch details, remaining time and close
 * code, plus trial awards and a LotteryResultInfo for gifts after recharge.
 */
package com.talrera.bean.other;

import com.talrera.bean.Award;

import java.io.Serializable;
import java.util.List;

/**
 * 功能 : 游戏结果
 */
public class ResultInfo implements Serializable {
    public int result;
    public int resultCode;//0:抓中了，成功, 1:抓中了，失败-余额不在,2:抓中了，失败-类型错误, 3:未抓中
    public String catchType;
    public int stage;
    public String catchId;
    public String dollIcon;
    public String postage;
    public int leftTime;
    public int closeCode;
    public List<Award> gameTrialAward;// 试玩的奖励
    public LotteryResultInfo lotteryOpenVo; //充值后的礼品
}
