/*
 * Holds the blocked-word list as the server encodes it; no decoding happens in this class.
 */
package com.talrera.bean;

/**
 * 敏感词: text is a Base64 comma-separated list.
 */
public class SensitiveInfo {
    public String text;
}
