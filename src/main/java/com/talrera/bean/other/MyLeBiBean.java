/*
 * The user's coin balance, kept as text in Data.coin.
 */
package com.talrera.bean.other;

/**
 * 功能 : 我的币
 */
public class MyLeBiBean {

    public static class Data {
        public String coin;
    }
}
