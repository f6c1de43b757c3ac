/*
 * Describes one goods line in an order: id, name, image, SKU, its price and coin cost as strings,
 * shipped count and creation time.
 */
package com.talrera.bean;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    public String goodsId;            // 商品id
    public String name;               // 商品名称
    public String image;           // 商品图片
    public String skuKey;           // sku
    public String price;    // 积分价格
    public String score; //币
    public String skuStr;
    public int count;          // 出货数量
    public long createTime;
    public String countRmb;
}
