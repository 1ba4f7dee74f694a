/*
 * A serializable program entry with id, name, cover, video id, hot flag and an integer count, plus
 * a nested value holding a second video id.
 */
package com.example.bbxpc.myapplication.retrofit.model.Program;

import java.io.Serializable;

public class ProgramBean implements Serializable {
    public String id;
    public String name;
    public String cover;
    public String videoId;
    public String is_hot;
    public int all_new ;
    public ProgramValue value=new ProgramValue();
    /**
     * This is a non-static inner class, so each value belongs to its enclosing ProgramBean.
     */
    public class ProgramValue implements Serializable {
        public String videoId;
    }
}
