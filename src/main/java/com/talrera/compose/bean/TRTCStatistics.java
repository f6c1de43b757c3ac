/*
 * Private rtt and netType behind plain accessors; rtt is an int in milliseconds, so it reads 0
 * before setRtt is called.
 */
package com.talrera.compose.bean;

/**
 * Quality of the network link: round trip time in ms and the network type.
 */
public class TRTCStatistics {

    private int rtt;
    private String netType;

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }
}
