/*
 * Flat holder for what is needed to resume a game: flow, room, machine and doll ids, status,
 * remaining time, order and queue rank.
 */
package com.talrera.bean.other;

/**
 * 功能 : 游戏恢复
 */
public class GameRestoreMode {
    public String flow;
    public String roomId;//房间标识
    public String machineId;//机器的标识
    public String dollId;//娃娃标识
    public int status;//玩游戏的状态
    public long leftTime;//剩余时间
    public String orderId;
    public int holdMachineType;
    public String dollName;
    public int subscribeRank;
}
