/*
 * Carries one order's details in the nested OrderInfo and maps an order status code to a
 * description, a short label and a drawable through three static lookups. The lookups share one
 * scheme: codes 2 to 6 index fixed arrays, and any code of 7 or more is folded to 1, which yields
 * an empty string or drawable 0.
 */
package com.talrera.bean;

import com.ruibin.szqq.R;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfo implements Serializable {
    public static class OrderInfo implements Serializable {
        public List<GoodsInfo> goodsList; // 商品清单
    //地址
        public String addr; // 详细地址
        public String area;
        public String city;
        public String province;
        public String phone;
        public String toName;

        public String sumRmb; // rmb合计
        public String goodsSumRmb;
        public String sendRmb;
        public String goodsSumScore;
        public String sumScore; // 积分合计
        public int status; // 订单状态
        public long createTime; // 下单时间
        public int count;
        public int orderType; // 1 积分订单 2 出货订单
        public String controlled; // 订单来源 0 微信 1 后台
        public String sendId; //快递公司id
        public String sendName; //快递公司名称
        public String sendCode; //快递单号
        public long payExpireTime; // 支付时限
        public int moneyType; // 货币种类 0 币币 1 RMB 2： 2、3：优惠券

        public String orderNo;

        public int payFrom; // 1 支付宝支付 2微信支付
        public long sendTime; // 发货时间 单位秒数
        public String town; //乡镇

        public int modifyAddress;
    }

    /**
     * Example: status 3 returns the shipped text at index 3, while status 9 is folded to 1 and
     * returns an empty string.
     */
    public static String getStatusDesc(int status) {
        String[] arr = new String[]{"", "", "整装待发，马上安排", "装车发货，注意查收", "货已签收，欢迎再来", "订单异常，新订单已发货", "订单异常，现已作废"};

        if (status >= 7) status = 1;

        return arr[status];
    }

    public static String getStatusString(int status) {
        String[] arr = new String[]{"", "", "待发货", "待收货", "已完成", "已重发", "已作废"};

        if (status >= 7) status = 1;

        return arr[status];
    }

    /**
     * Statuses 3 and 5 share one drawable; 0, 1 and any code from 7 up return 0, which is not a
     * resource id.
     */
    public static int getStatusDrawable(int status) {
        int[] drawables = new int[]{0,0, R.drawable.ls, R.drawable.lt, R.drawable.lu, R.drawable.lt, R.drawable.lv};

        if (status >= 7) status = 1;

        return drawables[status];
    }

    public OrderInfo orderInfo; // 订单详情



}
