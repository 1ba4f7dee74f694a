/*
 * Models a list of places at one of three levels (province, city, district). Each entry extends
 * BaseIndexPinyinBean and offers its name as the target, so an index bar can list the entries.
 */
package com.example.bbxpc.myapplication.retrofit.model.City;

import com.example.bbxpc.myapplication.retrofit.MyBaseModel;
import com.obdalia.PinnedHeader.IndexBar.bean.BaseIndexPinyinBean;
import com.obdalia.retrofit.Annotation.Description;

import java.util.List;

@Description("城市")
public class City extends MyBaseModel {
    public enum TYPE {
        PROVINCE, CITY, DISTRICT
    }

    /**
     * Nothing shown fills this from a reply. It stays null until setType is called, for example
     * with TYPE.CITY.
     */
    private TYPE type;
    private List<DataBean> data;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseIndexPinyinBean {
        /**
         * One bean type holds the ids for all three levels, and nothing here checks which of them
         * are set.
         */
        private String province_id;
        private String city_id;
        private String district_id;
        private String name;

        /**
         * Returns the name, so entries are indexed by name; a null name gives a null target.
         */
        @Override
        public String getTarget() {
            return name;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
