/*
 * Holds a status code, a description and one ResourceBean of four String-to-Integer maps:
 * userInMap, userOutMap, dateInMap and dateOutMap. The accessors only hand the maps in and out and
 * perform no aggregation.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.Map;

public class SafeAnalysisBean {

    private String code;
    private ResourceBean resource;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static class ResourceBean {

        /**
         * The maps are stored and returned by reference, so edits made through a getter change
         * this bean. Map.get returns null for a missing key, and unboxing a null Integer into an
         * int throws a NullPointerException.
         */
        private Map<String,Integer> userOutMap;
        private Map<String,Integer> dateInMap;
        private Map<String,Integer> dateOutMap;
        private Map<String,Integer> userInMap;

        public Map<String,Integer> getUserOutMap() {
            return userOutMap;
        }

        public void setUserOutMap(Map<String,Integer> userOutMap) {
            this.userOutMap = userOutMap;
        }

        public Map<String,Integer> getDateInMap() {
            return dateInMap;
        }

        public void setDateInMap(Map<String,Integer> dateInMap) {
            this.dateInMap = dateInMap;
        }

        public Map<String, Integer> getDateOutMap() {
            return dateOutMap;
        }

        public void setDateOutMap(Map<String, Integer> dateOutMap) {
            this.dateOutMap = dateOutMap;
        }

        public Map<String, Integer> getUserInMap() {
            return userInMap;
        }

        public void setUserInMap(Map<String, Integer> userInMap) {
            this.userInMap = userInMap;
        }
    }
}
