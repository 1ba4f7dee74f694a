/*
 * Response model for the multi-video list. It holds a total count and a list of category entries,
 * plus an isRefresh flag that VideoMultiTask sets after a successful load.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoMulti;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.Categories.Categories;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("获取多重视频列表")
public class VideoMulti extends MyBaseModel {
    private int total;
    private List<Categories.CategoriesBean> categories;
    /**
     * VideoMultiTask.onSuccess sets this from the request offset, replacing whatever value the
     * object held before.
     */
    private boolean isRefresh;
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean getIsRefresh() {
        return isRefresh;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Categories.CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories.CategoriesBean> categories) {
        this.categories = categories;
    }
}
