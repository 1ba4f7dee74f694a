/*
 * Request body for a city lookup. It carries a province id and a city id, both null until they are
 * set.
 */
package com.example.bbxpc.myapplication.retrofit.model.City;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("城市")
public class CityBuild extends MyBaseRequest {
    /**
     * Set these before the request body is used; they are not checked here.
     */
    private String province_id;
    private String city_id;

    public CityBuild(Context context) {
        super(context);
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
