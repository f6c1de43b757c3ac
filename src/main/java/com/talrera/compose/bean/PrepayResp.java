/*
 * Fields for every payment channel sit side by side in one class, so a parsed reply fills only
 * those its channel sends and leaves the rest null.
 */
package com.talrera.compose.bean;

import java.util.List;
import java.util.Map;

/**
 * Reply to an order creation: the order, and what the chosen channel needs to pay it.
 */
public class PrepayResp {

    public String orderId;
    public String orderid;
    public String extraOrderId;
    public String rmb;
    public String submitIds;
    public String eggIcon;
    public String sign;
    /**
     * JSON text of a nested PrepayResp, as the WeChat mini-program route gives it.
     */
    public String data;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public HfMiniVo hfMiniVo;
    /**
     * Holds one string map per entry, with the keys as the server sends them.
     */
    public List<Map<String, String>> noStockList;

    /**
     * Mini program that takes the payment.
     */
    public static class HfMiniVo {
        public String ghId;
        public String path;
    }
}
