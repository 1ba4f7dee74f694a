/*
 * Response model for the registration code request; it declares nothing beyond MyBaseModel.
 */
package com.example.bbxpc.myapplication.retrofit.model.Code;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

public class Code extends MyBaseModel {

}
