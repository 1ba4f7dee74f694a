/*
 * A Retrofit interface for a single GET request whose full address is passed at call time; it
 * emits the raw body as a String observable.
 */
package com.example.bbxpc.myapplication.retrofit.model.CategoryList;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import rx.Observable;

@Description("获取分类")
public interface CategoriesListApi {
    /**
     * The relative path for this request, marked with the library's value annotation.
     */
    @value
    String url = "api/category";

    @GET
    @Headers("Content-Type: application/json")
    Observable<String> onGet(
            @Url String url);
}
