/*
 * Room row keyed by userId and type, so each user has at most one row per message type. A second
 * insert under the same pair replaces the first, through MsgTypeDao's REPLACE.
 */
package com.talrera.module.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** Unread counter and latest message of one message type of one user. */
@Entity(primaryKeys = {"userId", "type"})
public class MsgType {

    // id is not part of the key, so several rows may share it.
    private int id;
    private String name;
    private String content;
    private long time;
    // The count of unread messages of this type.
    private int unread;
    // Key columns must be non-null for Room, and the default keeps a new object valid before
    // setType is called.
    @NonNull
    private String type = "";
    private String icon;
    @NonNull
    private String userId = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Seconds. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
