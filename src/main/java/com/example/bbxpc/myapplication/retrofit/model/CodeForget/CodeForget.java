/*
 * Response model for the password-reset code request; it declares nothing beyond MyBaseModel.
 */
package com.example.bbxpc.myapplication.retrofit.model.CodeForget;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

public class CodeForget extends MyBaseModel {

}
