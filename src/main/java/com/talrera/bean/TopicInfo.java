/*
 * Holds a list of special-topic entries for an adapter with several row types; each entry carries
 * titles, colours, a show type and a list of cover items.
 */
package com.talrera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TopicInfo {
    public List<HomeSpecialItemEntity> list;
    public static class HomeSpecialItemEntity implements MultiItemEntity {
        public int localShowType;//显示效果类型
        public int type;
        public String businessExclusive;
        public String icon;
        public String slogen;
        public int showType;
        public String title;
        public String titleColor;
        public String userType;
        public int thematicId;

        public List<CoverPic> coverPicList;

        public static class CoverPic {

            public int amount;
            public String dollId;
            public String icon;
            public String name;
            public int price;
        }


        /**
         * Returns localShowType, set locally, not the showType field, so the row layout follows
         * the locally assigned value.
         */
        @Override
        public int getItemType() {
            return localShowType;
        }
    }
}
