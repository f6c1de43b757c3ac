/*
 * Groups the Dolls entry type, which DollOrderInfoEntity also uses for the dolls of an order.
 */
package com.talrera.bean;

/**
 * 用户的娃娃
 */
public class UserDollsEntity {

    /**
     * One won doll; without a submitId it has not been sent yet, status 0 meaning it is still
     * being prepared.
     */
    public static class Dolls {
        public String submitId;
        public int status;
        public int goodsType;
    }
}
