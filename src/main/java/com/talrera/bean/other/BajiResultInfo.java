/*
 * State of holding-machine orders. tempOrderId keeps its ids in insertion order and drops
 * duplicates, because it is a LinkedHashSet.
 */
package com.talrera.bean.other;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 功能 : 霸机下单的状态
 */
public class BajiResultInfo {
    public String bajiOrderId;// 霸机成功的订单
    public Set<String> tempOrderId = new LinkedHashSet<>();// 霸机期间创建的订单
    public boolean shouldWait;// 跳过下一次霸机查询
    public boolean needRectify;
}
