/*
 * The machine's status, how many users have reserved it, and the user's rank among them.
 */
package com.talrera.bean.other;

/**
 * 功能 : 机器状态和预约排名
 */
public class MachineInfo {
    public int status;
    public int subscribeNum;
    public int subscribeRank;
}
