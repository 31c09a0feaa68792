/*
 * Wraps a code and desc pair around a list of run records, each holding an int fanNum with a long
 * startTime and endTime.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class FanRunDetailsBean {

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

    /**
     * Returns the stored list itself.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        /**
         * Reads 0 until set.
         */
        private int fanNum;
        /**
         * The two long times are stored independently; nothing here orders them or computes a
         * span, so a stored endTime smaller than startTime is kept as is.
         */
        private long startTime;
        private long endTime;

        public int getFanNum() {
            return fanNum;
        }

        public void setFanNum(int fanNum) {
            this.fanNum = fanNum;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
