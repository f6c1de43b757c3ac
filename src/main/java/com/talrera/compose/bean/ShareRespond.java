/*
 * Plain share-result fields with no logic; any code other than 1 counts as not successful.
 */
package com.talrera.compose.bean;

/**
 * Result of a share: code 1 is a success.
 */
public class ShareRespond {

    public int code;
    public String sharePlatform;
    public String msg;
}
