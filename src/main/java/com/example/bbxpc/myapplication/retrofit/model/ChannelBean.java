/*
 * A plain Serializable holder for one channel, with getters and setters only: its id, name and
 * cover, a subscribe marker, two long timestamps and a priority.
 */
package com.example.bbxpc.myapplication.retrofit.model;

import java.io.Serializable;

public class ChannelBean implements Serializable {
    private String _id;
    private String name;
    private String cover;
    /**
     * subscribeAt is a String while createAt and publishAt are longs; keep these types matched to
     * the reply when changing them.
     */
    private String subscribeAt;
    private long createAt;
    private long publishAt;
    /**
     * Stored as given; nothing here sorts by it or checks its range.
     */
    private int priority;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSubscribeAt() {
        return subscribeAt;
    }

    public void setSubscribeAt(String subscribeAt) {
        this.subscribeAt = subscribeAt;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(long publishAt) {
        this.publishAt = publishAt;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
