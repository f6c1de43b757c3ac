/*
 * Describes one claw-machine room as plain public fields. It is serializable, so it can travel in
 * an intent or bundle, and cloneable, so a copy can be changed without touching the original.
 */
package com.talrera.bean.other;

import java.io.Serializable;

/**
 * 功能 : 一个娃娃机房间, also the room being played or watched.
 */
public class WaWaListInfo implements Serializable, Cloneable {
    public String roomId;
    public int dollId;
    public String machineId;
    public String cover;
    public int status;
    public int tradingNum;
    public String flow;
    public int fromType;
    public boolean autoStart;// 进房后自动开始
    public int roomFirstCatchShareAwardNumber;
    public long startTime;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDollId(int dollId) {
        this.dollId = dollId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * super.clone makes a shallow field copy, but every field is a primitive or an immutable
     * String, so the copy shares nothing mutable with the original.
     */
    @Override
    public WaWaListInfo clone() throws CloneNotSupportedException {
        return (WaWaListInfo) super.clone();
    }
}
