/*
 * Describes one upload and derives its storage key when it is constructed.
 */
package com.talrera.compose.bean;

/**
 * A file upload: the upload token is fetched from url (the other fields go along as its query),
 * then the file at filePath is put under key.
 */
public class UploadType {

    public String url;
    public String servlet;
    public String suffix;
    public String bucket;
    public String filePath;
    public String key;

    public UploadType(String url, String servlet, String suffix, String bucket, String filePath) {
        this.url = url;
        this.servlet = servlet;
        this.suffix = suffix;
        this.bucket = bucket;
        this.filePath = filePath;
        // The key is fixed at construction from the clock; e.g. bucket "img" and suffix "jpg" at
        // 1234 ms give img/1234.jpg. Two uploads to the same bucket in the same millisecond get
        // the same key.
        this.key = bucket + "/" + System.currentTimeMillis() + "." + suffix;
    }
}
