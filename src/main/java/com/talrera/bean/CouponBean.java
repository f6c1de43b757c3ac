/*
 * Holds the user's usable coupons. Only the charge kind is listed, and each item is Serializable.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户可用的优惠券
 */
public class CouponBean {

    public List<ChargeCouponBean> chargeCoupon;

    /**
     * 充值券: condition is in cents; couponId -999 stands for "no coupon".
     */
    public static class ChargeCouponBean implements Serializable {
        public String id;
        public int couponId;
        public String name;
        public String type;
        /**
         * For example, 1000 here means the order must reach 1000 cents, which is 10 yuan.
         */
        public int condition;// 满多少（分）
        public String award;// 送多少
        public int index;
    }
}
