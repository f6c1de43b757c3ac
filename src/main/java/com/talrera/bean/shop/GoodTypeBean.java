/*
 * Holds one goods category (a label, an icon value and an int id), set and read through plain
 * accessors with no checks.
 */
package com.talrera.bean.shop;

import java.io.Serializable;

/**
 * All fields are String or int, so Java serialization can write the whole object.
 */
public class GoodTypeBean implements Serializable {

    private String goodsType;
    private String icon;
    private int id;

    public String getGoodsType() {
        return goodsType;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }
}
