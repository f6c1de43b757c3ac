/*
 * The charge products offered while holding a machine, as a list of purchase entries.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 功能 : 霸机充值商品
 */
public class HoldMachine {
    public List<PurchaseEntity> list;
}
