/*
 * Fetches the list for one category with a GET to a URL built by hand, and has the reply turned
 * into CategoriesList. The CategoriesListBuild made in the constructor both holds the category id
 * and serves as the request body.
 */
package com.example.bbxpc.myapplication.retrofit.model.CategoryList;

import android.content.Context;

import com.example.bbxpc.myapplication.Bean.Config;
import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.example.bbxpc.myapplication.retrofit.MyBaseTask;
import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Msg.ObserverListener;

import java.lang.reflect.Type;

import rx.Observable;

@Description("获取分类")
public class CategoriesListTask extends MyBaseTask {
    /**
     * Set once in the constructor. The same object is read for the URL and returned from
     * requestClass.
     */
    CategoriesListBuild mBuild;

    public CategoriesListTask(Context context, ObserverListener ob, String categoryId) {
        super(context, ob);
        mBuild = new CategoriesListBuild(context);
        mBuild.setCategoryId(categoryId);
    }

    @Override
    public Observable<String> getObservable() {
        // The URL is BASE_URL_V2 + CategoriesListApi.url + "?categoryId=" + id, so the id "abc"
        // ends the URL with "?categoryId=abc". The id is appended as it is.
        return ((CategoriesListApi) getBaseApi()).onGet(Config.getInstance().BASE_URL_V2 + CategoriesListApi.url + "?categoryId=" + mBuild.getCategoryId());
    }

    @Override
    public boolean isEncrypt() {
        return true;
    }

    @Override
    public boolean isShow() {
        return false;
    }

    @Override
    public boolean isReturnString() {
        return false;
    }

    @Override
    public boolean isToast() {
        return true;
    }

    @Override
    public String getDataType() {
        // Uses a literal tag here, not a Msg constant as the other tasks do.
        return "categories_list";
    }

    @Override
    public MyBaseRequest requestClass() {
        return mBuild;
    }

    @Override
    public Type returnClass() {
        return CategoriesList.class;
    }

    @Override
    public Class<?> getBaseApiClass() {
        return CategoriesListApi.class;
    }
}
