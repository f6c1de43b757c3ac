/*
 * Reply data pairing one doll's details with a list of its rooms and a more flag; fields only, no
 * logic.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 功能 : 一个娃娃的房间列表
 */
public class WaWaListBaseData {
    public DollInfo doll;
    public List<WaWaListInfo> rooms;
    public boolean more;

    public static class DollInfo {
        public String dollId;
        public String name;
        public String icon;
        public String price;
        public int amount;// 房间数
    }
}
