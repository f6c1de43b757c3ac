/*
 * Holds a list of catch records, each with the catcher's avatar, name and a start time stored as a
 * long.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class DollsCatchRecordEntity implements Serializable{
    public List<CatchRecords> list;
    public static class CatchRecords implements Serializable{
        public String avatar;
        public String name;
        public long startTime;
    }
}
