/*
 * Models a shop list for a multi-type list adapter. Each row reports its itemType so the adapter
 * can choose a layout, and Address groups the parts of the location.
 */
package com.talrera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 店铺列表
 */
public class ShopListEntity {

    /**
     * One shop row; itemType 0 is a shop, -1 and -2 the list's header rows.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * getItemType returns this value, so a header row must carry -1 or -2 here, while a shop
         * row carries 0.
         */
        public int itemType;
        public int shopId;// -1 隐藏
        public String shopName;
        public String coverPic;
        public float shopScore;
        public int popularity;
        public int collect;// 1 已收藏
        public Address address;
        public List<String> labelList;

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    public static class Address {
        public String city;
        public String area;
        public String address;
    }
}
