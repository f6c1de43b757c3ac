package com.talrera.bean;

import java.util.List;

public class GlobalNoticeData {
    public List<GloBalInfo> list;
    public static class GloBalInfo{
        /**
         * nick 昵称
         * avatar
         * catchType 抓中类型：1 普抓 2必抓
         * dollId 为空则表示是通知
         * dollName 娃娃名称
         * roomId 房间号，可跳转
         * icon 推流游戏的头像
         */
        public String nick;
        public String avatar;
        public String catchType;
        public String dollName;
        public String roomId;
        public String dollId;
        public String icon;
        /**
         * Defaults to true, so entries count as history unless this is cleared.
         */
        public boolean isHistory = true;//如果为true ，则历史消息，取消播放标识 ，否则不取消正常播
        /**
         * Set on the device only, not read from the server.
         */
        public long startTime;//本地数据，免得过期
    }
}
