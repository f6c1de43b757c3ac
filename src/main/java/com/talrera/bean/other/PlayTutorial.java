/*
 * A room's tutorial, given as a video or as a page url.
 */
package com.talrera.bean.other;

import java.io.Serializable;

/**
 * 功能 : 房间按钮教程：视频，或者网页
 */
public class PlayTutorial implements Serializable {
    public String video;
    public String url;
}
