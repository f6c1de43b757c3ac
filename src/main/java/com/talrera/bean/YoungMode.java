package com.talrera.bean;

/**
 * 青少年模式弹窗
 */
public class YoungMode {
}
