/*
 * A request builder that carries one category id on top of the base request, which is constructed
 * from a Context.
 */
package com.example.bbxpc.myapplication.retrofit.model.CategoryList;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;

public class CategoriesListBuild extends MyBaseRequest {
    public CategoriesListBuild(Context context) {
        super(context);
    }

    /**
     * Stays null until setCategoryId is called, so read it only after setting it.
     */
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
