/*
 * Request fields for the profile update. Name, gender, province, city and device are plain strings
 * stored as given, and no value is checked or normalised here. A field that is never set stays
 * null, so what gets sent for it depends on how the base request serializes nulls.
 */
package com.example.bbxpc.myapplication.retrofit.model.UpdateUser;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("更新个人信息")
public class UpdateUserBuild extends MyBaseRequest {
    private String name;
    private String gender;
    private String province;
    private String city;
    private String device;

    public UpdateUserBuild(Context context) {
        super(context);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
