/*
 * The user's invite code and the picture that goes with it.
 */
package com.talrera.bean.other;

/**
 * 功能 : 我的邀请码
 */
public class QRCodeBaseInfo {
    public String inviteCode;
    public String invitePicture;
}
