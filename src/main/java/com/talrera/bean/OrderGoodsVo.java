/*
 * Describes one goods line in an order: product and SKU ids, name, image, price, count, currency
 * and costs.
 */
package com.talrera.bean;

import android.os.Parcel;

import java.io.Serializable;

public class OrderGoodsVo implements Serializable {

    public long productId; // 商品id

    public String name; // 货品名称

    public String image; // 货品图片

    public String price; // 货品价格

    public int count;//货品数量

    public String skuStr;

    public long skuId;

    public int moneyType; // 货币种类 0 币币 1 RMB

    public String score;
    public String countRmb;

    public OrderGoodsVo() {

    }

    /**
     * Reads values in a fixed order that must match how they were written to the Parcel;
     * moneyType, score and countRmb are not read and keep their defaults.
     */
    protected OrderGoodsVo(Parcel in) {
        productId = in.readLong();
        name = in.readString();
        image = in.readString();
        price = in.readString();
        count = in.readInt();
        skuStr = in.readString();
        skuId = in.readLong();
    }

}
