/*
 * Holds the current room's identity and the claw game's status for one user, plus the round and
 * preview info the room screens share. Callers move the status with setStatus, which logs each
 * change, and read it through the is... checks, most of which compare positions in GameStatus.
 * resetRoom returns the room fields to their starting values, while gameInfo and screenType stay
 * until they are cleared or set.
 */
package com.talrera.module.wwj;

import com.talrera.bean.other.WaWaListInfo;
import com.talrera.util.LogUtil;

/**
 * State of the claw game in the current room. A round of this user goes IDLE → START (start
 * sent) → PLAY (machine ready) → CATCHING (claw dropped) → RESULT; WATCH while another user plays;
 * BAJI / BAJIRESULT while the machine is held for a top-up, which is no round yet: a hold given up
 * comes back to IDLE (handleComeAgain) and may show the overtime tip (showOvertimeDialog). The
 * order of GameStatus is the order of a round, so isAtLeast compares positions in it.
 */
public class GameState {

    /**
     * Reordering these values changes every isAtLeast check: WATCH sits before BAJI, so watching
     * is not whole playing, and BAJI and BAJIRESULT sit before START.
     */
    public enum GameStatus {IDLE, WATCH, BAJI, BAJIRESULT, START, PLAY, CATCHING, RESULT}

    public enum RoomType {NORMAL, AGROA_LIVE}

    public enum ScreenType {SMALL, MEDIUM, FULL}

    public GameStatus status = GameStatus.IDLE;
    /** The round being played; never null. */
    public WaWaListInfo gameInfo = new WaWaListInfo();
    /** The room kept for the live preview, or null. */
    public WaWaListInfo liveInfo;
    public String roomId;
    public String dollId;
    public ScreenType screenType = ScreenType.SMALL;
    public boolean hasReceiveChangeDollIq;
    public String appealedFlow;

    public void setStatus(GameStatus status) {
        LogUtil.dx("GameState: " + this.status + " -> " + status);
        this.status = status;
    }

    /**
     * With status PLAY, isAtLeast(START) is true and isAtLeast(CATCHING) is false.
     */
    public boolean isAtLeast(GameStatus other) {
        return status.compareTo(other) >= 0;
    }

    public boolean isIdle() {
        return status == GameStatus.IDLE;
    }

    public boolean isWatching() {
        return status == GameStatus.WATCH;
    }

    /** Start sent, no answer yet. */
    public boolean isJustClickStarting() {
        return status == GameStatus.START;
    }

    /** This user started a game that is not over. */
    public boolean isClickStarting() {
        // True for START, PLAY, CATCHING and RESULT.
        return isAtLeast(GameStatus.START);
    }

    /** This user's round is on (from PLAY on). */
    public boolean isPlaying() {
        return isAtLeast(GameStatus.PLAY);
    }

    public boolean isCatching() {
        return status == GameStatus.CATCHING;
    }

    /** This user's whole session on the machine, from holding it to the round's result (watching another's is not). */
    public boolean isWholePlaying() {
        return isAtLeast(GameStatus.BAJI);
    }

    /** The round's flow number, "" when it has none. */
    public String getFlowKey(WaWaListInfo info) {
        // The result is never null, so callers can compare it directly.
        return info == null || info.flow == null ? "" : info.flow;
    }

    public void setFlowKey(WaWaListInfo info, String flow) {
        // A null info is ignored.
        if (info != null) info.flow = flow;
    }

    public void clearLocalGameInfo() {
        // This creates a fresh object, so code still holding the old one keeps the old round.
        gameInfo = new WaWaListInfo();
    }

    public void clearLiveInfo() {
        liveInfo = null;
    }

    /** Leaving the room. */
    public void resetRoom() {
        roomId = null;
        dollId = null;
        hasReceiveChangeDollIq = false;
        appealedFlow = null;
        // The status is written directly, so this change skips the log line of setStatus.
        status = GameStatus.IDLE;
        clearLiveInfo();
    }

    public void setScreenType(ScreenType screenType) {
        this.screenType = screenType;
    }
}
