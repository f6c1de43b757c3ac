/*
 * Payment order request bean whose public fields carry the product, product type, payment method,
 * machine, address, merchant and flash-sale ids, plus flags with preset defaults. Many fields
 * carry IgnorField, and several are marked deprecated. The only private state is
 * checkOrderAfterPay, read and written through its accessor pair. The nested PayExtra class holds
 * another set of order strings in a Serializable form.
 */
package com.talrera.compose.bean;

import com.talrera.annotation.IgnorField;

import java.io.Serializable;

public class PayReq extends BasePayReq {
    @IgnorField
    public boolean showSuccessTips = true;
    /**
     * 再次请求的接口类型
     */
    @IgnorField
    public String className;
    /**
     * 是否刷新接口信息（针对微信服务号APPID更新）
     */
    @IgnorField
    public boolean isRefreshWechatConfig = true;
    @IgnorField
    public String rmb;
    /**
     * 选择的商品ID
     */
    public String productId;
    /**
     * 商品类型
     */
    public String productType;
    /**
     * 支付类型
     */
    public int payType;
    /**
     * 兑换机器id
     */
    public String machineId;
    /**
     *小程序跳转后端返回一个excode
     */
    public String markTag;
    /**
     * 是否开启小程序跳转,默认不开启
     */
    @IgnorField
    public boolean isShowMiniWxJump = false;
    @IgnorField
    public int express;
    /**
     * 用户名
     */
    public String username;
    /**
     * 地址ID
     */
    public String addressId;
    @Deprecated
    public String chargeType;
    @Deprecated
    public long timestamp;
    @Deprecated
    public String couponId;
    @Deprecated
    public String extra;
    /**
     * 当前账号所属的平台
     */
    @Deprecated
    public String site;
    /**
     * iOS的ID
     */
    @Deprecated
    public String ios_id;
    /**
     * 活动ID
     */
    @Deprecated
    public String banner_id;
    /**
     * 存在秒杀priceId
     */
    public String seckillId;
    /**
     * 当前的商家ID
     */
    public String mchId;
    /**
     * 当前维卡的id
     */
    @Deprecated
    public String vipId;
    /**
     * Not given a default, so it starts as false, unlike most of the neighbouring flags that are
     * preset to true.
     */
    @IgnorField
    @Deprecated
    public boolean isWxOldFiled;
    /**
     * 当前商品所属的付邮试用的商品ID
     */
    @Deprecated
    public String postageCoinProductId;

    /**
     * 是否测试打开开发环境
     */
    @IgnorField
    public boolean isDevelop;
    /**
     * 微信provide quest的时候，是否开启了小程序跳转
     */
    @IgnorField
    public boolean isOpenPost;
    /**
     * 是否打开小程序跳转
     */
    @IgnorField
    public boolean isOpenReleaseWxMini = true;
    /**
     * 是否自动处理阿里小程序
     */
    @IgnorField
    public boolean isAutoHandleAliMini = true;
    /**
     * 是否展示小程序跳转toast
     */
    @IgnorField
    @Deprecated
    public boolean isShowMiniCheckToast = false;
    /**
     * 是否跳到年龄验证页面
     */
    @IgnorField
    public boolean isJumpAdultCheck = false;
    /**
     * 是否是续订类型
     */
    @IgnorField
    public boolean isSubsType = false;
    /**
     * 是否忽略支付失败状态，结果继续走
     */
    public boolean ignore = false;
    /**
     * 是否走老的CreateOrder
     */
    @IgnorField
    public boolean isOldCreateOrder;

    /**
     * Starts as true, so a request built by either constructor asks for the post-payment order
     * check unless the setter turns it off.
     */
    private boolean checkOrderAfterPay = true;

    public boolean isCheckOrderAfterPay() {
        return checkOrderAfterPay;
    }

    public void setCheckOrderAfterPay(boolean checkOrderAfterPay) {
        this.checkOrderAfterPay = checkOrderAfterPay;
    }

    public PayReq() {

    }

    /**
     * Maps goodsId to productId and subType to productType. Every other field keeps its declared
     * default, for example showSuccessTips stays true, isShowMiniWxJump stays false and ignore
     * stays false.
     */
    public PayReq(String goodsId, String subType, int payType) {
        this.productId = goodsId;
        this.productType = subType;
        this.payType = payType;
    }

    /**
     * Serializable holder whose couponId, addressId and machineId repeat fields that PayReq also
     * declares directly. activityOrderIdList holds orders placed through an activity, and
     * coinPostageId holds the postage paid in star coins.
     */
    @Deprecated
    public static class PayExtra implements Serializable {
        public String remoteAddr;
        public String couponId;
        public String orderIdList;
        public String activityOrderIdList; //活动下单
        public String addressId;
        public String machineId;
        public String coinPostageId;  //星币付邮
        public String comment;
    }
}
