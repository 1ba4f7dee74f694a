/*
 * Response type for feedback submission, adding nothing to MyBaseModel.
 */
package com.example.bbxpc.myapplication.retrofit.model.Feedback;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

public class Feedback extends MyBaseModel{

}
