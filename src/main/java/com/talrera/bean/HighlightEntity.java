/*
 * Holds one page of highlight videos plus a flag saying whether more exist.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class HighlightEntity implements Serializable {

    public boolean more;
    public List<HighlightItem> list;

    public static class HighlightItem implements Serializable{

        public String cover; // 封面图
        public String videoUrl; // 视频地址
        public String gameId; // 娃娃id
        public long createTime; // 创建时间
        public long endTime; // 结束时间  结束时间-创建时间 = 视频时间

        /**
         * Sets only cover and video URL; gameId stays null and both times stay 0, so endTime minus
         * createTime gives 0.
         */
        public HighlightItem(String cover, String videoUrl) {
            this.cover = cover;
            this.videoUrl = videoUrl;
        }
    }

}
