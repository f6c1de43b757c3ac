package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

    public boolean more; // 是否还有更多 true / false

    public List<OrderList> orderList; // 订单列表

    public static class OrderList {

        public String orderNo; // 订单编号

        public int status; // 订单状态

        public long createTime; // 成功时间

        public String sumRmb; // rmb合计

        public String sumScore; // 总积分

        public String controlled; // 1 后台操作

        public int count; // 商品数量

        public int orderType; // 1 积分订单 2 出货订单

        public List<GoodsInfo> goodsList; // 货品信息

        public int moneyType; // 货币种类 0 币币 1 RMB

        public String phone; //预留电话号码

        public String toName; //预留名字

        public String province;//预留省

        public String city;//预留 市

        public String area;//预留 区

        public String addr;//预留 详细地址

        public String sendId; //快递公司id

        public String sendName; //快递公司名称

        public String sendCode; //快递单号

        public long sendTime; // 发货时间 单位秒数

        public long payExpireTime; // 支付时限

        public String town; //乡镇

        public int modifyAddress;
    }

    /**
     * There is no bounds clamp, so a status outside 0..6 throws ArrayIndexOutOfBoundsException.
     */
    public static String getOrderStatusString(int status) {
        // Index 1 here means "待付款", unlike the OrderDetailInfo tables, where 1 gives "".
        String[] arr = new String[] {"", "待付款", "待发货", "待收货", "已完成", "已重发", "已作废"};

        return arr[status];
    }

}
