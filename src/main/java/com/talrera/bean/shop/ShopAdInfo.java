/*
 * Bundles a current time with four promotion slots, all sharing one nested shape: an id, a start
 * and end time, a limit, a link, a picture and a show flag.
 */
package com.talrera.bean.shop;

public class ShopAdInfo {

    public long currentTime;
    public ShopAdInnerInfo hotPurchase;
    public ShopAdInnerInfo limitTimeBuy;
    public ShopAdInnerInfo pointPlate;
    public ShopAdInnerInfo shopOrder;

    public static class ShopAdInnerInfo {
        public String actId;
        public long endTime;
        public int limitNum;
        public String link;
        public String pic;
        public int show;
        public long startTime;
    }
}
