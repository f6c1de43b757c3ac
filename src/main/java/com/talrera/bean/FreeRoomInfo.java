/*
 * The free room offered to new players, with its doll and that doll's price.
 */
package com.talrera.bean;

/**
 * 新手免费房间
 */
public class FreeRoomInfo {
    public String roomId;
    public int dollId;
    public String icon;
    public String dollName;
    public int price;
}
