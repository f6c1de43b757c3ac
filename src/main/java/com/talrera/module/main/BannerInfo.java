/*
 * Serializable holder for one banner entry. picture, fileid, url, endTime and isCountDown sit
 * behind getters and setters, while id and startTime are public fields read and written directly.
 */
package com.talrera.module.main;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    public String id;
    public long startTime;

    private String picture;
    private String fileid;
    private String url;
    private long endTime;
    /**
     * This is an int flag rather than a boolean, and nothing here limits which values it may take.
     */
    private int isCountDown;

    public long getEndTime() {
        return endTime;
    }

    public String getFileid() {
        return fileid;
    }

    public int getIsCountDown() {
        return isCountDown;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setIsCountDown(int isCountDown) {
        this.isCountDown = isCountDown;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
