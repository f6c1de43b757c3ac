/*
 * Guide for one play type; split the image fields on commas, so "a,b" gives two pictures.
 */
package com.talrera.bean.other;

/**
 * 功能 : 房间玩法引导
 */
public class PlayTypeEntity {
    public String playTypeId;
    public String describe;
    public String bigGuideImg;// 逗号分隔
    public String smallGuideImg;// 逗号分隔
}
