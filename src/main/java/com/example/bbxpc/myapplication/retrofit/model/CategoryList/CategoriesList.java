/*
 * A response model for the category request, holding a message, a code and a list of entries, each
 * with a name, id, video id, cover and hot flag.
 */
package com.example.bbxpc.myapplication.retrofit.model.CategoryList;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.obdalia.retrofit.Annotation.Description;

import java.util.ArrayList;
import java.util.List;

@Description("获取分类")
public class CategoriesList extends MyBaseModel{
    public String msg;
    public String code;
    /**
     * Starts as an empty list, so a model whose data was never filled holds no null list.
     */
    public List<CategoriesBean> data=new ArrayList<>();

    public static class CategoriesBean{
        public String name;
        public String id;
        public String videoId;
        public String cover;
        public String is_hot;
    }
}
