package com.talrera.bean;

/**
 * 店铺详情
 */
public class ShopDetailInfoEntity {
}
