/*
 * One ad slot: its picture, two heading lines, and where a tap leads.
 */
package com.talrera.bean;

/**
 * 广告位：图片、标题和跳转链接
 */
public class AdServiceInnerInfo {
    public String adImage;
    public String topTitle;
    public String topSubtitle;
    public String link;
}
