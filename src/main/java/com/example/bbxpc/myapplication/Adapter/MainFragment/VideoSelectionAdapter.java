/*
 * Binds each video episode entry to an item_video_selection row. The row shows the numbers text, a
 * badge that follows is_new, and a text colour that follows ing.
 */
package com.example.bbxpc.myapplication.Adapter.MainFragment;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.bbxpc.myapplication.R;
import com.example.bbxpc.myapplication.retrofit.model.VideoV2.VideoV2;

import java.util.List;

public class VideoSelectionAdapter extends BaseQuickAdapter<VideoV2.VideoV2Selection, BaseViewHolder> {
    public VideoSelectionAdapter(@Nullable List<VideoV2.VideoV2Selection> data) {
        super(R.layout.item_video_selection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoV2.VideoV2Selection item) {
        helper.setText(R.id.ctv_text,item.numbers);

        // Only the exact string "1" shows the badge, and null or any other value hides it. Both
        // branches set visibility, so a recycled row never keeps an old badge.
        if(TextUtils.equals("1",item.is_new)){
            helper.setVisible(R.id.iv_video_news,true);
        }else{
            helper.setVisible(R.id.iv_video_news,false);
        }

        if(TextUtils.equals("1",item.ing)){
            helper.setTextColor(R.id.ctv_text, Color.parseColor("#ffffd200"));
        }else{
            helper.setTextColor(R.id.ctv_text,Color.parseColor("#ffffffff"));
        }

    }
}
