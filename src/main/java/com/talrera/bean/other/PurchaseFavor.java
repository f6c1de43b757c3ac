/*
 * A time-limited charge offer in client form, built by copying fields from a RegisterPackage
 * price. The copy renames amount to coin and awardAmount to awardCoin. The no-argument constructor
 * leaves every field empty.
 */
package com.talrera.bean.other;

import com.talrera.bean.RegisterPackage;

import java.io.Serializable;

/**
 * 功能 : 限时充值优惠, counted down in localTime (seconds).
 */
public class PurchaseFavor implements Serializable {
    public String productId;
    public String rmb;
    public String original;// 原价
    public int coin;
    public int awardCoin;// 赠送币数
    public int zfbAward;// 支付宝多送币数
    public long localTime;

    public PurchaseFavor() {
    }

    /**
     * A null price throws NullPointerException at the first field read.
     */
    public PurchaseFavor(RegisterPackage.AmountPriceVo price) {
        productId = price.productId;
        rmb = price.rmb;
        original = price.original;
        coin = price.amount;
        awardCoin = price.awardAmount;
        zfbAward = price.zfbAward;
        localTime = price.localTime;
    }
}
