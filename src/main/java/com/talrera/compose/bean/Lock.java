/*
 * volatile makes a change to locking visible to every thread at once.
 */
package com.talrera.compose.bean;

/**
 * Set while a login is running, so that no second one starts.
 */
public class Lock {

    public volatile boolean locking;
}
