/*
 * A page of lottery records, each holding the user's avatar and nick, the names of what was won, a
 * rewardType and a font color, with a more flag beside the list.
 */
package com.talrera.bean.other;

import java.util.List;

public class ScRcordBean {
    public List<LotteryList> list;
    public boolean more;
    /**
     * A non-static inner class, so each instance needs an enclosing ScRcordBean to be created.
     */
    public class LotteryList{
        public String avatar;
        public String nick;
        public String dollName;//获得娃娃的名称
        public String loRewName;//获得的商品的名称
        public int rewardType;//0:表示 只有商品名称 , 1:表示 商品的名称上 还有很多字段
        public String fontColor;
    }
}
