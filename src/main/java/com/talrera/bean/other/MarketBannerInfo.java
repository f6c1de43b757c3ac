/*
 * Marketing carousel. Each item has a picture, a link and an optional charge product in the
 * RegisterPackage price form, from which a PurchaseFavor can be built.
 */
package com.talrera.bean.other;

import com.talrera.bean.RegisterPackage;

import java.util.List;

/**
 * 功能 : 营销轮播图
 */
public class MarketBannerInfo {
    public List<MarketBannerInnerInfo> list;

    public static class MarketBannerInnerInfo {
        public String pic;
        public String url;
        public RegisterPackage.AmountPriceVo purchaseFavor;// 充值商品
    }
}
