/*
 * Plain reply data for the tomorrow-welfare dialog: public fields only, with no logic, filled by
 * whatever parses the reply, and the entries kept in list.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 功能 : 明日福利
 */
public class TomorrowWelfareInfo {
    public List<TWelfareInnerInfo> list;

    /**
     * One welfare; type -1 and -2 are the dialog's caption and description rows.
     */
    public static class TWelfareInnerInfo {
        public int type;
        public String name;
        public String desc;
        public String target;
        public String count;
        public int status;
        public long leftTime;// 剩余时间（秒）
    }
}
