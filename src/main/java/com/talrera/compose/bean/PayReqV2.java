/*
 * Extends PayReq with coupon records, comma-separated order id lists, banner and game activity
 * ids, purchase count, an all-in flag and a country code. The constructors fill the same three
 * inherited fields as PayReq. toString prints only the fields added here, then appends the
 * parent's toString().
 */
package com.talrera.compose.bean;

import com.talrera.annotation.IgnorField;

public class PayReqV2 extends PayReq {

    /**
     * These are the ids of the coupon record and the discount coupon record applied to this
     * purchase.
     */
    public String couponRecordId;
    public String discountCouponRecId;
    /**
     * 创建的多个订单ID链表（','分割）
     */
    public String orderIdList;
    public String activityOrderIdList;
    public String remoteAddr;
    public String bannerId;
    /**
     * 游戏actid
     */
    public String actId;
    @IgnorField
    public String chargeTips1;
    @IgnorField
    public String chargeTips2;
    /**
     * 购买的数量
     */
    public int buyNum;
    /**
     * Left false by both constructors; only direct assignment sets it.
     */
    public boolean allIn;
    /**
     * 国家标识
     */
    public String nationShort;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null field prints as null, while buyNum
        // and allIn print bare. Example: buyNum 2 appears as ", buyNum=2".
        return "PayReqV2{" +
                "couponRecordId='" + couponRecordId + '\'' +
                ", discountCouponRecId='" + discountCouponRecId + '\'' +
                ", orderIdList='" + orderIdList + '\'' +
                ", activityOrderIdList='" + activityOrderIdList + '\'' +
                ", remoteAddr='" + remoteAddr + '\'' +
                ", bannerId='" + bannerId + '\'' +
                ", actId='" + actId + '\'' +
                ", chargeTips1='" + chargeTips1 + '\'' +
                ", chargeTips2='" + chargeTips2 + '\'' +
                ", buyNum=" + buyNum +
                ", allIn=" + allIn +
                ", nationShort='" + nationShort + '\'' +
                "} " + super.toString();
    }

    public PayReqV2() {
    }

    /**
     * Assigns productId, productType and payType itself rather than through PayReq's
     * three-argument constructor, with the same result. buyNum stays 0, allIn stays false and
     * every string added here stays null.
     */
    public PayReqV2(String goodsId, String subType, int payType) {
        this.productId = goodsId;
        this.productType = subType;
        this.payType = payType;
    }
}
