/*
 * Each ListBean is one carousel entry: the picture to show and the link a tap opens.
 */
package com.talrera.bean;

/**
 * 轮播图列表
 */
public class BannerListEntity {

    public static class ListBean {
        /**
         * The image url, or "default" / "default-shop" for the built-in picture.
         */
        public String ad;
        public String link;
    }
}
