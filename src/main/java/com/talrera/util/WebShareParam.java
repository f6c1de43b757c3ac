/*
 * Holds the data a share dialog needs: Gson fills the private fields by name from the page's JSON,
 * and Serializable lets the whole object be passed on as one value. picurl, text and isCloseWeb
 * have no setters, so only a parser or reflection can fill them.
 */
package com.talrera.util;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

/**
 * What a share dialog shares; also parsed by Gson from the H5 page's share call. isPic non-empty:
 * share a picture; sharelist: the channels offered; isCloseWeb: close the web page after sharing.
 */
public class WebShareParam implements Serializable {

    private String title;
    private String content;
    private String linkurl;
    private String picurl;
    private String text;
    private List<String> sharelist;
    private boolean isCloseWeb;
    public String isPic;
    public String videoUrl;
    /**
     * Java serialization skips a transient field, and Gson skips transient fields by default, so a
     * parsed or deserialized copy always has btp null until it is set again.
     */
    public transient Bitmap btp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getText() {
        return text;
    }

    public List<String> getSharelist() {
        return sharelist;
    }

    public void setSharelist(List<String> sharelist) {
        this.sharelist = sharelist;
    }

    public String getIsPic() {
        return isPic;
    }

    public boolean isCloseWeb() {
        return isCloseWeb;
    }
}
