/*
 * Event carrying one IM link state, given as an int code to the constructor.
 */
package com.talrera.compose.bean;

/**
 * State of the IM link: 0 account conflict, 1 invalid session, 2 stream opened, 4 logged in on
 * another client.
 */
public class IMSignalInfo {

    public int type;

    public IMSignalInfo(int type) {
        this.type = type;
    }
}
