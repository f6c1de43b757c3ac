/*
 * One coupon with its face value, minimum spend and expiry. The getters only return the public
 * fields.
 */
package com.talrera.bean;

import java.io.Serializable;

/**
 * 优惠券 ("charge" 充值券, "express" 邮费券)
 */
public class ExpireCoupon implements Serializable {
    public String id;
    public String type;
    public String name;
    public String extra;// 券面值
    public int condition;// 使用条件（分）
    /**
     * Seconds, not milliseconds: multiply by 1000 before comparing it with
     * System.currentTimeMillis().
     */
    public long end;// 到期时间（秒）

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public int getCondition() {
        return condition;
    }

    public long getEnd() {
        return end;
    }
}
