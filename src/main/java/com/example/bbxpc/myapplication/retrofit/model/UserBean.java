/*
 * Shared profile record that the Login, Register, UpdateHead and UpdateUser replies each carry.
 * Every field is a string with a plain getter and setter and no checks, so each stays null until
 * it is set.
 */
package com.example.bbxpc.myapplication.retrofit.model;


public class UserBean {
    /**
     * The _id field keeps its leading underscore, and its accessors are named get_id and set_id to
     * match.
     */
    private String _id;
    private String mobile;
    private String name;
    private String avatar;
    /**
     * gender is a free string, and this class enforces no set of allowed values.
     */
    private String gender;
    private String province;
    private String city;
    private String area;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
