/*
 * One purchasable coin package. Private core fields (amount, price, product id, charge type,
 * display area, selection) have getters and setters. Public fields hold popup text, images, the
 * original and foreign price, and award counts. It is Serializable with a fixed serialVersionUID
 * and appears in lists in FastPurchaseInfo and MainActBaseInfo.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class PurchaseEntity implements Serializable {

    /**
     * amount : 1000
     * desc : 1000个娃娃币
     * rmb : 12
     * productId : 1000
     * picture :
     * discount : 1
     * chargeType : 0
     * 0 支付宝 , 1 微信 ,2 渠道支付 , 3 Apple支付 , 4 银联
     */

    private static final long serialVersionUID = 6214970710362286610L;
    private int amount;
    private String awardAmount;
    private String desc;
    /**
     * Stored as a double, so the sample rmb 12 reads back as 12.0.
     */
    private double rmb;
    private String productId;
    private String picture;
    private String discount;
    /**
     * Starts as an empty string instead of null, so reading it before it is set gives "".
     */
    public String totalAmount = ""; //活动充值领取娃娃币的总数量
    public String original; //物品原价
    public String foreignPrice; // 美金的价格

    public String popTitle;
    public String popDesc;
    public List<String> selectDoll;
    public String popImg; // 推荐充值的图片
    public String icon; //气泡图片
    public String getTimes; // 获得的次数 1次  2次
    public String cardReward; // 包邮卡额外的奖励
    public int alipayAward; //压缩时购买的权限  3是梭哈
    public int zfbAward; //自动兑换的娃娃数
    public int defaultPayType;

    public int getAmount() {
        return amount;
    }

    public String getAwardAmount() {
        return awardAmount;
    }

    public int getChargeType() {
        return chargeType;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDisplayArea() {
        return displayArea;
    }

    public String getPicture() {
        return picture;
    }

    public String getProductId() {
        return productId;
    }

    public double getRmb() {
        return rmb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAwardAmount(String awardAmount) {
        this.awardAmount = awardAmount;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDisplayArea(String displayArea) {
        this.displayArea = displayArea;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Declared after the accessors that use it; Java resolves fields no matter where they appear
     * in the class body.
     */
    private int chargeType;

    private String displayArea;
    /**
     * Defaults to false until setSelected changes it.
     */
    private boolean selected;

}
