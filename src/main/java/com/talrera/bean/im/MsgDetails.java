package com.talrera.bean.im;

/**
 * 功能 : 离线消息内容
 */
public class MsgDetails {
}
