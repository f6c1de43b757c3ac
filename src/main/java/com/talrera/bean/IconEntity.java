/*
 * Holds the home page's icon entries. Each DataBean has a picture, its caption and its link, all
 * kept as text with getter and setter pairs. data stays null until it is set, so an empty reply
 * gives null rather than an empty list.
 */
package com.talrera.bean;

import java.util.List;

/**
 * 首页图标入口
 */
public class IconEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String icon;
        private String desci;
        private String link;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDesci() {
            return desci;
        }

        public void setDesci(String desci) {
            this.desci = desci;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
