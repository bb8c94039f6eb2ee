/*
 * Holds a geocoding-style result: status fields and a count as strings, plus a list of matched
 * places.
 */
package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 地图
 */

public class LocationBean {

    public String status;
    public String info;
    public String infocode;
    public String count;
    /**
     * Each entry carries address parts as strings, and street, number and the neighborhood names
     * and types as string lists.
     */
    public List<geocodesBean> geocodes;

    public class geocodesBean {
        public String formatted_address;
        public String country;
        public String province;
        public String citycode;
        public String city;
        public String district;
        public String township;
        public neighborhoodBean neighborhood;
        public String adcode;
        public List<String> street;
        public List<String> number;
        /**
         * location is a single string, not split into separate numeric fields.
         */
        public String location;
        public String level;
    }

    public class neighborhoodBean {
        public List<String> name;
        public List<String> type;
    }

    public class buildingBean {
        public List<String> name;
        public List<String> type;
    }
}
