/*
 * Holds a response of a code string, a desc string and one ResourcesBean object holding two text
 * values. The object is null until set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class LeaveCountBean {

    private String code;
    private ResourcesBean resources;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourcesBean getResources() {
        return resources;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static class ResourcesBean {

        /**
         * The sumTime and count fields are Strings, so arithmetic needs parsing. For example,
         * count "4" parses to 4, while a null value makes the parse throw.
         */
        private String sumTime;
        private String count;

        public String getSumTime() {
            return sumTime;
        }

        public void setSumTime(String sumTime) {
            this.sumTime = sumTime;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
