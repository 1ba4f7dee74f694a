/*
 * Request fields for completing a profile: user id, province, city, gender, age, name and email.
 * All are held as strings and stored as UserWriteTask gives them. No field is validated here: age
 * is a string rather than a number, and email is not checked for form, so callers must supply
 * ready values.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserWrite;

import android.content.Context;

import com.example.bbxpc.myapplication.retrofit.MyBaseRequest;
import com.obdalia.retrofit.Annotation.Description;

@Description("完善资料")
public class UserWriteBuild extends MyBaseRequest {
    /**
     * This field names the user whose profile is written, and it travels in the body.
     */
    private String user_id;
    private String province;
    private String city;
    private String gender;
    private String age;
    private String name;
    private String email;

    public UserWriteBuild(Context context) {
        super(context);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
