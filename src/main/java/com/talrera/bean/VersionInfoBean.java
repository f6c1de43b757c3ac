/*
 * Update-check result. mustUpdate 2 means a forced update. downloadAddr holds several addresses
 * joined by '#', so calling split("#") on "a#b" gives two entries.
 */
package com.talrera.bean;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class VersionInfoBean implements Serializable {
    public String newestVersion;// 最新版本号
    public String downloadAddr;// 下载地址，#分隔
    public String verIntro;// 更新说明
    public int mustUpdate;// 2 强制更新

    public String getNewestVersion() {
        return newestVersion;
    }

    public String getDownloadAddr() {
        return downloadAddr;
    }

    public String getVerIntro() {
        return verIntro;
    }
}
