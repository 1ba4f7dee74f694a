/*
 * A response model wrapping a code, a message and a list of program entries that starts empty.
 */
package com.example.bbxpc.myapplication.retrofit.model.Program;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;

import java.util.ArrayList;
import java.util.List;

public class ProgramModel extends MyBaseModel{
    public String code;
     public String msg;
     public List<ProgramBean> data=new ArrayList<>();
}
