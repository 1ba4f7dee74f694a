/*
 * Models the category reply named by CategoriesTask: a total count plus a list of categories, each
 * with its id, name, channel id and its own videos.
 */
package com.example.bbxpc.myapplication.retrofit.model.Categories;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.VideosBean;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("获取分类")
public class Categories extends MyBaseModel {
    /**
     * Kept apart from categories.size(), and nothing here keeps the two in step.
     */
    private int total;
    private List<CategoriesBean> categories;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public static class CategoriesBean {
        private String _id;
        private String name;
        private String channelId;
        /**
         * Uses the same VideosBean type as Collect and Live, so a change to that class affects all
         * three replies.
         */
        private List<VideosBean> videos;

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

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }
    }
}
