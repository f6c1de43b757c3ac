/*
 * Wraps a floating icon response: a status code, a message and a Data payload holding one list of
 * icon entries per page (live, user, doll list, list and home). Each Dollpage entry has the same
 * fields whatever list it sits in; this nested Data is a different class from
 * com.talrera.bean.Data.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class FloatIconBean implements Serializable {
    private static final long serialVersionUID = 3268068120781908636L;

    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        private static final long serialVersionUID = -1233234655506630500L;
        public List<Dollpage> livepage;
        public List<Dollpage> userpage;
        public List<Dollpage> dollpage;
        public List<Dollpage> listpage;
        public List<Dollpage> homepage;

        public static class Dollpage implements Serializable{
            private static final long serialVersionUID = 39784026302554864L;

            public int status;
            /**
             *   直播间     娃娃机列表  用户中心     积分商城    抓娃娃首页
             * livepage  dollpage    userpage        listpage      homepage
             */
            public String appname;
            public String pic;
            public String url;
            public String sharePic;
            public String position;
        }
    }
}
