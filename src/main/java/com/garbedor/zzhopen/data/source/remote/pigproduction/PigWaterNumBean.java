/*
 * Holds a code, a desc and a list of nested entries, each pairing two text values. Getters hand
 * out the stored objects and setters keep the given ones unchanged.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class PigWaterNumBean {

    private String code;
    private String desc;
    private List<ResourceBean> resource;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        /**
         * Because the field is named getTime, its accessors come out as getGetTime and setGetTime.
         * Both it and waterNum stay Strings, unparsed.
         */
        private String getTime;
        private String waterNum;

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getWaterNum() {
            return waterNum;
        }

        public void setWaterNum(String waterNum) {
            this.waterNum = waterNum;
        }
    }
}
