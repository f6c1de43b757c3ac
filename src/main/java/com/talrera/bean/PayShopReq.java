package com.talrera.bean;

import com.talrera.compose.bean.PayReqV2;

/**
 * Starts with type=2 and num=1, so a request that sets nothing else is for a single item.
 */
public class PayShopReq extends PayReqV2 {
    public int moneyType; // 货币种类 0 币币 1 RMB 2 游戏券3中奖金币。
    public int type = 2; // 1 : 套籽 2:积分商品
    public String addressId; // 地址id
    //商品的sku id
    public long skuId=0;
    public int num=1;
    public int saleActId=0;// 实物活动id
    public int productId=0;//商品id
    // -----------------------------------
    public String score; // 需要积分花费
    public String price ; // 需要现金花费

}
