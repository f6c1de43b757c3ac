/*
 * WeChat payment outcome as public fields; success and code are set separately.
 */
package com.talrera.compose.bean;

/**
 * Result of a WeChat payment; code 100 means the user closed it without paying.
 */
public class WxPayResp {

    public int code;
    public boolean success;
    public boolean isCloseCover;
}
