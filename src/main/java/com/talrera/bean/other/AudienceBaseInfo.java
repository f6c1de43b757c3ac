/*
 * The room's audience count plus the users to show. audience is the full total, kept apart from
 * the list entries.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 功能 : 房间观众
 */
public class AudienceBaseInfo {
    public int audience;// 观众总数
    public List<AudienceUser> list;

    public static class AudienceUser {
        /**
         * "-1" marks the trailing entry that shows the audience count.
         */
        public String avatar;
        public String username;
    }
}
