/*
 * Models the contact reply as a list of name and value pairs, for example a label and its text.
 */
package com.example.bbxpc.myapplication.retrofit.model.ContactUs;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("联系我们")
public class ContactUs extends MyBaseModel {
    private List<AboutBean> about;

    public List<AboutBean> getAbout() {
        return about;
    }

    public void setAbout(List<AboutBean> about) {
        this.about = about;
    }

    /**
     * One entry of the list; both fields are strings and are null until set.
     */
    public static class AboutBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
