/*
 * Holds a list of menu entries, each with a link, picture, local icon value, sort key, title and
 * recommended flag.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class MyCenterMenuEntity implements Serializable {
    public List<ServerData> menu;

    public static class ServerData implements Serializable {
        public String link;
        public String pic;
        public int icon = 0;
        public int sort;
        public String title;
        public boolean recommend;
    }
}
