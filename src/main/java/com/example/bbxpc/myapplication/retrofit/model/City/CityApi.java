/*
 * Retrofit interface for the three address levels. Provinces need no parameter, cities take a
 * province_id and districts take a city_id. Each call sends an Accept header, and each path is
 * repeated in a constant marked with @value.
 */
package com.example.bbxpc.myapplication.retrofit.model.City;

import com.obdalia.retrofit.Annotation.Description;
import com.obdalia.retrofit.Annotation.value;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

@Description(value = "获取城市")
public interface CityApi {

    @value
    String url_province = "api/basic/province";
    @Headers("Accept:application/json")
    @GET("api/basic/province")
    Observable<String> postStringProvince();

    @value
    String url_city = "api/basic/city";
    @Headers("Accept:application/json")
    @GET("api/basic/city")
    Observable<String> postStringCity(@Query("province_id") String province_id);

    @value
    String url_district = "api/basic/district";
    @Headers("Accept:application/json")
    @GET("api/basic/district")
    Observable<String> postStringDistrict(@Query("city_id") String city_id);
}
