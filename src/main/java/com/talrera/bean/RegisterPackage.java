/*
 * Describes a gift package offer: images for each payment channel, a coin amount, a countdown,
 * reward items and a purchase option, plus entry and package types. Only AmountPriceVo carries
 * Simple XML attribute mappings, all optional, while the outer class is a non-strict root that
 * ignores unmatched XML elements.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * 抓万礼包
 */

@Root(strict = false)
public class RegisterPackage implements Serializable {


    public static class RewardInfo {
        public int type;
        public int num;
        public int count;
        public String useCondition; //使用情况
    }

    public static class AmountPriceVo implements Serializable {
        @Attribute(required = false)
        public String productId;        // 充值商品id
        @Attribute(required = false)
        public int amount;              // 充值游戏币数量
        @Attribute(required = false)
        public String rmb;              // 充值金额（元）
        @Attribute(required = false)
        public int zfbAward;            // 支付宝多送游戏币数量
        @Attribute(required = false)
        public String original;         // 原价
        @Attribute(required = false)
        public int defaultPayType;      // 默认选择的支付类型 0：微信支付；1：支付宝支付；
        @Attribute(required = false)
        public int awardAmount;         // 达摩币赠送数量
        /**
         * Starts at 5 * 60 = 300 and has no XML annotation, so it is set locally rather than read
         * from attributes.
         */
        public long localTime = 5 * 60 ; // 内部计时器
    }

    public String id;
    public String roomId;
    public String dollId;
    public String smallImageWeiXin;
    public String smallImageAli;
    public String coinPic;
    public String buyPic;
    public String aliImage;
    public String coin;
    public long countdown;
    public List<RewardInfo> rewardList;
    public AmountPriceVo purchaseFavor; // 达摩币福利（内部字段）
    public int fromType = 1;            // 入口类型 1：游戏排行榜；2：游戏娃娃机列表（即税收）；3：我的-游戏币领取（即支付按钮）；4：发现页-新手任务
    public int awardType;               // 达摩币类型 0 普通达摩币礼包 1通用达摩币礼包 2中秋达摩币礼包
}
