/*
 * A response model for registration, holding an integer code, a message and a user record with
 * profile fields and an _id.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserWrite;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

public class UserWrite extends MyBaseModel {

    public int code;
    public String msg;
    public UserWriteData data=new UserWriteData();

    /**
     * This is a non-static inner class, so creating one needs an enclosing UserWrite instance.
     */
    public class UserWriteData {

        public String name;
        public String email;
        public String age;
        public String gender;
        public String province;
        public String city;
        public String _id;

    }
}
