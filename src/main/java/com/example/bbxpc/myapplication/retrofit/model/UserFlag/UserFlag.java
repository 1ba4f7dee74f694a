/*
 * A response model that carries only an integer code.
 */
package com.example.bbxpc.myapplication.retrofit.model.UserFlag;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

public class UserFlag extends MyBaseModel {
    public int code;
}
