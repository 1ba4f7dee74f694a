/*
 * Caches banner items in a table named banner_ plus the key, each row keyed by the banner's id.
 */
package com.example.bbxpc.myapplication.DB;

import com.example.bbxpc.myapplication.DB.Util.JsonDB;
import com.example.bbxpc.myapplication.retrofit.model.BannerData.BannerData;

public class BannerDB extends JsonDB<BannerData.BannersBean> {
    public BannerDB(String key) {
        super("banner", key, BannerData.BannersBean.class);
    }

    @Override
    protected String getId(BannerData.BannersBean item) {
        return item.get_id();
    }
}
