/*
 * App-level alias for the library BaseModel; response models such as Channels extend it.
 */
package com.example.bbxpc.myapplication.retrofit;

import com.obdalia.retrofit.BaseModel;

public class MyBaseModel extends BaseModel {
}
