/*
 * Both flags are volatile, so a write on one thread is seen by others.
 */
package com.talrera.compose.bean;

/**
 * Why the IM link is down: no network, or closed on purpose.
 */
public class InactiveInfo {

    public volatile boolean isNoNetwork;

    public volatile boolean isKill;
}
