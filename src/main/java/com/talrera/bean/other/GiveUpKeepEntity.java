/*
 * Only the new reservation count comes back.
 */
package com.talrera.bean.other;

/**
 * 功能 : 放弃保留后的预约人数
 */
public class GiveUpKeepEntity {
    public int subscribeNum;
}
