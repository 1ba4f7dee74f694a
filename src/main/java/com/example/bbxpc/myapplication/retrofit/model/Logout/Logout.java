/*
 * Response type for logout, adding nothing to MyBaseModel.
 */
package com.example.bbxpc.myapplication.retrofit.model.Logout;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

public class Logout extends MyBaseModel{

}
