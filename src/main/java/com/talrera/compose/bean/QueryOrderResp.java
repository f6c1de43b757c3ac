/*
 * Order query reply as public fields; coin and amount stay strings, kept as the server formats
 * them.
 */
package com.talrera.compose.bean;

/**
 * State of a paid order.
 */
public class QueryOrderResp {

    public int status;
    public int leftTime;
    public String coin;
    public String amount;
    public String submitIds;
    public String eggIcon;
    public String extra;
}
