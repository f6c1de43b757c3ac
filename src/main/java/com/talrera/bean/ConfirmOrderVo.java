/*
 * Carries an order confirmation: goods that can be ordered, goods out of stock, and their totals
 * as strings.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

/*订单-商品信息*/
public class ConfirmOrderVo implements Serializable {
    public List<OrderGoodsVo> goodList;
    public List<OrderGoodsVo> noStockList;
    public int moneyType;
    public int totalNum;
    public String totalPrice;
    public String totalScore;
}
