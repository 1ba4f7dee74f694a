/*
 * Models the banner reply; BannerDataTask names this class as its returnClass. Each banner carries
 * an id, cover, title and channel id, and may nest a value object that holds a video id.
 */
package com.example.bbxpc.myapplication.retrofit.model.BannerData;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("获取横幅")
public class BannerData extends MyBaseModel {
    /**
     * Starts null and nothing here sets a default, so check it before iterating.
     */
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public static class BannersBean {
        private String _id;
        private String cover;
        private String title;
        private String channelId;
        /**
         * Starts null like the other fields, so getValue().getVideoId() throws if no value was
         * set.
         */
        private ValueBean value;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public ValueBean getValue() {
            return value;
        }

        public void setValue(ValueBean value) {
            this.value = value;
        }

        /**
         * Holds a banner's nested value. Only a video id is kept here.
         */
        public static class ValueBean {
            private String videoId;

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }
}
