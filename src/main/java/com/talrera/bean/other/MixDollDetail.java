/*
 * The prizes a mixed doll can be swapped for. Each entry has an id, name, icon, price and stock,
 * and the int fields read 0 when absent.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 功能 : 混合娃娃（可选奖品）
 */
public class MixDollDetail {

    public static class Data {
        public List<Dolls> list;

        public static class Dolls {
            public String dollId;
            public String name;
            public String icon;
            public int price;
            public int stock;
        }
    }
}
