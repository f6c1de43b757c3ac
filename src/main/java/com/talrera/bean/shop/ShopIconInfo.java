package com.talrera.bean.shop;

/**
 * The goods types of home/productType, the same reply as HomeGoodsTypeBase.
 */
public class ShopIconInfo extends HomeGoodsTypeBase {
}
