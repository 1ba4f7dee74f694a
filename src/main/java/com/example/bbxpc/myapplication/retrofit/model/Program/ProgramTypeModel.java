/*
 * A response model whose data is a list of groups, each with an id, a name and its own list of
 * program entries.
 */
package com.example.bbxpc.myapplication.retrofit.model.Program;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

import java.util.ArrayList;
import java.util.List;

public class ProgramTypeModel extends MyBaseModel {
    /**
     * This class is static, so groups can be created without an enclosing model.
     */
    public static class ProgramTypeData{
        public String id;
        public String name;
        public List<ProgramBean> category_video=new ArrayList<>();
    }
    public String code;
     public String msg;
    public List<ProgramTypeData> data = new ArrayList<>();
}
