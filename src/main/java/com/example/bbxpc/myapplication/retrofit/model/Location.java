/*
 * A read-only tree of names that runs from province to city to district, where each level holds a
 * list of the next. Nothing here sets the fields, so code outside the class must write them
 * directly. None of the lists is created here, so any of them can be null.
 */
package com.example.bbxpc.myapplication.retrofit.model;

import java.util.List;

/**
 * Provinces, their cities and the cities' districts (assets/province_data.json).
 */
public class Location {
    /**
     * This is the top of the tree. Callers walk getProvince, then getCity, then getDistrict to
     * reach a district name.
     */
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class ProvinceBean {
        private String name;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }

    public static class CityBean {
        private String name;
        private List<DistrictBean> district;

        public String getName() {
            return name;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }
    }

    public static class DistrictBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
