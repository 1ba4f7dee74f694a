package com.example.bbxpc.myapplication.retrofit.model.Token;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

/**
 * 客户端和服务端用来标识一个用户身份的验证码
 */
public class Token extends MyBaseModel {

}
