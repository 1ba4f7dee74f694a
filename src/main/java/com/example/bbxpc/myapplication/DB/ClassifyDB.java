/*
 * Caches categories in a table named classify_ plus the key; key 5, for example, gives table
 * classify_5, with rows keyed by category id.
 */
package com.example.bbxpc.myapplication.DB;

import com.example.bbxpc.myapplication.DB.Util.JsonDB;
import com.example.bbxpc.myapplication.retrofit.model.Categories.Categories;

public class ClassifyDB extends JsonDB<Categories.CategoriesBean> {
    public ClassifyDB(String key) {
        super("classify", key, Categories.CategoriesBean.class);
    }

    @Override
    protected String getId(Categories.CategoriesBean item) {
        return item.get_id();
    }
}
