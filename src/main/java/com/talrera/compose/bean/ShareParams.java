/*
 * Carries share content from the caller to the share screen. The routing fields are public and set
 * directly, while the content fields go through getters and setters. Every field takes part in
 * Java serialization when the object is passed as an extra.
 */
package com.talrera.compose.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * What to share and where: shareType is "wx", "qq" or "sina". It travels as an intent extra, so
 * bitmap must be null by then.
 */
public class ShareParams implements Serializable {

    public String shareType;
    /**
     * Bitmap does not implement Serializable, so serializing this object with a non-null bitmap
     * throws NotSerializableException.
     */
    public Bitmap bitmap;
    public boolean isShareToQQFriend;
    public boolean typeMiniProgram;

    /**
     * The content fields are private and are reached only through the accessors below, none of
     * which checks its argument.
     */
    private String title;
    private String text;
    private String siteUrl;
    private String imageUrl;
    private String imagePath;
    private String url;
    private String filePath;
    private String videoUrl;
    /**
     * setImageData stores the caller's array itself, not a copy, so later changes to that array
     * show through getImageData.
     */
    private byte[] imageData;
    private int flag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
