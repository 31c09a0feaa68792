/*
 * Holds a code, a desc and a list of nested records. Each record itself holds a list of strings,
 * so data sits two lists deep. All accessors pass references through unchanged, with no copying or
 * checks.
 */
package com.garbedor.zzhopen.data.source.remote.remind;

import java.util.List;

public class SowFeedBean {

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

    /**
     * One record. ears is a list, while pigpenName, startTime and endTime are single Strings, and
     * pigType and fodderType are ints that start at 0.
     */
    public static class ResourceBean {

        /**
         * Null until set; calling the getter does not create an empty list.
         */
        private List<String> ears;
        private String pigpenName;
        private int pigType;
        private int fodderType;
        /**
         * Both times are text. Nothing here parses them or checks that startTime comes before
         * endTime.
         */
        private String startTime;
        private String endTime;

        public List<String> getEars() {
            return ears;
        }

        public void setEars(List<String> ears) {
            this.ears = ears;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public int getFodderType() {
            return fodderType;
        }

        public void setFodderType(int fodderType) {
            this.fodderType = fodderType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
