/*
 * Single-field reply; the token is passed along when the file is put.
 */
package com.talrera.compose.bean;

/**
 * Upload token for Qiniu.
 */
public class QiniuInfo {

    public String token;
}
