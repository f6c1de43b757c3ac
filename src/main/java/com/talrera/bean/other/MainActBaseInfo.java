/*
 * Serializable container for home-page activity data: ActInfo lists for activities, charge
 * windows, sharing and shown activities, plus coupons, purchase items, a regression package and
 * coupon lists. Some fields are public and also have getters and setters. chargeWindow and
 * purchaseItems are private and reachable only through their accessors.
 */
package com.talrera.bean.other;

import com.talrera.bean.ActInfo;
import com.talrera.bean.ExpireCoupon;
import com.talrera.bean.RegisterPackage;

import java.io.Serializable;
import java.util.List;

public class MainActBaseInfo implements Serializable {

    /**
     * Fixed so that Java serialization accepts streams written by earlier builds of this class
     * even after fields change.
     */
    private static final long serialVersionUID = 4232182839570734333L;
    public List<ActInfo> activity;

    private List<ActInfo> chargeWindow;

    public List<ActInfo> share;

    public ExpireCoupon coupon;

    private List<PurchaseEntity> purchaseItems;
    public List<ActInfo> showActivityList;

    public RegisterPackage regression; // 老用户召回

    public List<ExpireCoupon> couponSend; // 发放的优惠券

    public List<ExpireCoupon> inviteReward; // 下载发奖

    public List<ActInfo> getActivity() {
        return activity;
    }

    public List<ActInfo> getChargeWindow() {
        return chargeWindow;
    }

    public ExpireCoupon getCoupon(){
        return coupon;
    }

    public List<PurchaseEntity> getPurchaseItems() {
        return purchaseItems;
    }

    public List<ActInfo> getShare() {
        return share;
    }

    public void setActivity(List<ActInfo> activity) {
        this.activity = activity;
    }

    public void setChargeWindow(List<ActInfo> chargeWindow) {
        this.chargeWindow = chargeWindow;
    }

    public void setCoupon(ExpireCoupon coupon) {
        this.coupon = coupon;
    }

    public void setPurchaseItems(List<PurchaseEntity> purchaseItems) {
        this.purchaseItems = purchaseItems;
    }

    public void setShare(List<ActInfo> share) {
        this.share = share;
    }
}
