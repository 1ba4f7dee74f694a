/*
 * Serializable video record shaped for Gson. It holds ids, title, cover and an abstract; channel
 * and category both as ids and as nested objects; counters; the user's collect and favour marks;
 * duration, size and creation time; and a list of playable definitions. Only getFavourAt changes a
 * value on the way out, and every other accessor returns the field as stored.
 */
package com.example.bbxpc.myapplication.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideosBean implements Serializable {
    private String _id;
    private String title;
    private String cover;
    @SerializedName("abstract")
    private String abstractX;
    private String channelId;
    private String categoryId;
    /**
     * category and channel repeat categoryId and channelId as nested objects; either stays null
     * when the JSON omits it.
     */
    private CategoryBean category;
    private ChannelBean channel;
    /**
     * Counters are ints, so a missing JSON value leaves 0 rather than null.
     */
    private int views;
    private int collections;
    private int favourites;
    /**
     * collectAt and favourAt are kept as strings; only favourAt gets a null guard in its getter,
     * so getCollectAt can still return null.
     */
    private String collectAt;
    private String favourAt;
    private String duration;
    /**
     * size is a double and createAt a long; this class applies no unit or format to either.
     */
    private double size;
    private long createAt;
    /**
     * Null when the JSON has no definitions; MyStandardGSYVideoPlayer.initSwitchDefinition and
     * showSwitchDialog check for null before using such a list.
     */
    private List<DefinitionsBean> definitions;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getCollections() {
        return collections;
    }

    public void setCollections(int collections) {
        this.collections = collections;
    }

    public int getFavourites() {
        return favourites;
    }

    public void setFavourites(int favourites) {
        this.favourites = favourites;
    }

    public String getCollectAt() {
        return collectAt;
    }

    public void setCollectAt(String collectAt) {
        this.collectAt = collectAt;
    }

    /**
     * "1" liked, "2" disliked, "" when the server sends none.
     */
    public String getFavourAt() {
        // Returning "" instead of null lets callers use equals or isEmpty without a null check;
        // the field itself still holds null.
        return favourAt == null ? "" : favourAt;
    }

    public void setFavourAt(String favourAt) {
        this.favourAt = favourAt;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public List<DefinitionsBean> getDefinitions() {
        return definitions;
    }

    public void setDefinitions(List<DefinitionsBean> definitions) {
        this.definitions = definitions;
    }

    /**
     * Static, so it carries no hidden reference to an enclosing VideosBean and can be serialized
     * on its own.
     */
    public static class CategoryBean implements Serializable {
        private String _id;
        private String name;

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
    }

    /**
     * One playable source: definition is the label MyStandardGSYVideoPlayer puts on its switchSize
     * text, and url is the address kept with it.
     */
    public static class DefinitionsBean implements Serializable {
        private String definition;
        private String definition2;
        private String url;

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public String getDefinition2() {
            return definition2;
        }

        public void setDefinition2(String definition2) {
            this.definition2 = definition2;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
