/*
 * Lists the dolls of one order, reusing the user's doll entries.
 */
package com.talrera.bean;

import java.util.List;

/**
 * 订单里的娃娃
 */
public class DollOrderInfoEntity {
    public List<UserDollsEntity.Dolls> dollList;
}
