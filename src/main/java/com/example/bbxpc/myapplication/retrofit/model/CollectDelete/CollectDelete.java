/*
 * Response type for batch-deleting collected videos; it declares no fields beyond MyBaseModel's.
 */
package com.example.bbxpc.myapplication.retrofit.model.CollectDelete;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.obdalia.retrofit.Annotation.Description;

@Description("批量删除收藏视频")
public class CollectDelete extends MyBaseModel{


}
