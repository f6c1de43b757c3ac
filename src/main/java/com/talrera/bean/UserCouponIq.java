/*
 * One coupon to announce in a pop-up: its name, face value, minimum spend and expiry.
 */
package com.talrera.bean;

/**
 * 赠送的优惠券弹窗
 */
public class UserCouponIq {
    public String coupon_name;
    public String coupon_extra;// 券面值
    public int coupon_condition;// 使用条件（分）
    public long coupon_end;// 到期时间（秒）
}
