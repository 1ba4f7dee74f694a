/*
 * A response model with a code, a message and a data block. The block holds can_view and all_new
 * flags as strings, a list of video selections and a guess_like list of program entries.
 */
package com.example.bbxpc.myapplication.retrofit.model.VideoV2;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.example.bbxpc.myapplication.retrofit.model.Program.ProgramBean;
import com.obdalia.retrofit.Annotation.Description;

import java.util.ArrayList;
import java.util.List;

@Description("获取随机推荐视频")
public class VideoV2 extends MyBaseModel {

    public String code;
    public String msg;
    public VideoV2Data data;

    /**
     * Creates data in the constructor so it is non-null right after construction; since
     * VideoV2Data is an inner class, it must be created through this enclosing instance.
     */
    public VideoV2() {
        data = new VideoV2Data();
    }

    public class VideoV2Data {

        public String can_view;
        public String all_new;
        public List<VideoV2Selection> video_list=new ArrayList<>();
        public List<ProgramBean> guess_like=new ArrayList<>();

    }

    public class VideoV2Selection {

        public String ing;
        public String numbers;
        public String priority;
        public String is_new;
        public String id;

    }
}
