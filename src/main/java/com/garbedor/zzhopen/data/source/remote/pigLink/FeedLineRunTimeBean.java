/*
 * Wraps a code and desc pair around a list of run records, each holding an int runTime and a long
 * startTime and endTime.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class FeedLineRunTimeBean {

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
     * Returns the same list reference that was stored, or null before setResources runs.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        /**
         * Held apart from the two times: setting startTime to 1000 and endTime to 4000 leaves
         * runTime unchanged, since no setter derives one field from another.
         */
        private int runTime;
        private long startTime;
        private long endTime;

        public int getRunTime() {
            return runTime;
        }

        public void setRunTime(int runTime) {
            this.runTime = runTime;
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
