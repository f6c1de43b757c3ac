/*
 * Nests a user's topic entries. A ThematicList holds the layout codes, header texts, title colour
 * and cover dolls of one topic.
 */
package com.talrera.bean;

import java.util.List;

/**
 * 用户专题
 */
public class UserThematic {

    public static class Data {

        /**
         * One topic; showType picks its layout and layoutType is a number in text.
         */
        public static class ThematicList {
            public int showType;
            public String icon;
            public String title;
            public String slogen;
            public String titleColor;// #RRGGBB
            public List<MainDolls> coverPicList;
            public String thematicId;
            /**
             * This is text, so compare it as a string, or parse it before any numeric check.
             */
            public String layoutType;
        }
    }
}
