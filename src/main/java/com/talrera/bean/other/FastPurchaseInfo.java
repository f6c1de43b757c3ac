/*
 * Wraps one FastAmountPriceVo, which carries the popup images and text for a quick purchase and
 * the list of PurchaseEntity options offered.
 */
package com.talrera.bean.other;

import java.util.List;

public class FastPurchaseInfo {


    public FastAmountPriceVo fastAmountPriceVo;

    public static class FastAmountPriceVo {
        public String id;
        public String noticeImg; //弹窗文案
        public String aliImage; //支付宝支付图片
        public String smallImageAli; //退出弹框支付宝小图片
        public String smallImageWeiXin; //退出弹框微信小图片
        public List<PurchaseEntity> amountPrice;
    }
}
