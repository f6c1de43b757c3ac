/*
 * Carries the text of one log message, set through the constructor.
 */
package com.talrera.compose.bean;

/**
 * A log line posted on EventBus.
 */
public class LogInfo {

    public String msg;

    public LogInfo(String msg) {
        this.msg = msg;
    }
}
