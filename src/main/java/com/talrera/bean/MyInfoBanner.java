/*
 * Carries the My page carousel list. Bean adds no members, so every item is just a BannerInfo.
 */
package com.talrera.bean;

import com.talrera.module.main.BannerInfo;

import java.util.List;

/**
 * 我的页面轮播图
 */
public class MyInfoBanner {

    public List<Bean> list;

    /**
     * The same banner item (fileid, url) as the home page's.
     */
    public static class Bean extends BannerInfo {
    }
}
