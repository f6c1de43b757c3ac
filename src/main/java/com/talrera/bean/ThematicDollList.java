/*
 * One topic page: its title, banner, the topic's dolls, and a more flag.
 */
package com.talrera.bean;

import java.util.List;

/**
 * 专题娃娃列表
 */
public class ThematicDollList {

    public Data data;

    public static class Data {
        public String title;
        public String banner;
        public List<MainDolls> thematicDollList;
        public boolean more;
    }
}
