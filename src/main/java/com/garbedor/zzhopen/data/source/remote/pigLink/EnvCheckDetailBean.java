/*
 * Wraps a code and desc pair around a list of readings, each pairing a long getTime with an envVal
 * string.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class EnvCheckDetailBean {

    private String code;
    private String desc;
    private List<ResourcesBean> resources;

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

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        /**
         * Accessors are getGetTime and setGetTime because the field itself is named getTime.
         */
        private long getTime;
        /**
         * Text rather than a number, so a value is kept exactly as set and any numeric use needs
         * parsing first.
         */
        private String envVal;

        public long getGetTime() {
            return getTime;
        }

        public void setGetTime(long getTime) {
            this.getTime = getTime;
        }

        public String getEnvVal() {
            return envVal;
        }

        public void setEnvVal(String envVal) {
            this.envVal = envVal;
        }
    }
}
