/*
 * Carries one page of sampling records: the common code and desc, then one ResourcesBean per
 * record giving pig type, pen, sow numbers, day age, sample count, sample type, time and notes.
 * Most record fields are text; only counts is numeric.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

/**
 * Sampling records, one page.
 */
public class SamplingRecordBean {

    private String code;
    private String desc;
    /**
     * Named resources, plural, where the other list answers in this package use resource; code
     * copied from them must call getResources instead.
     */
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

        private String pigType;
        private String pigpenName;
        /**
         * Held as text, so arithmetic on it needs parsing first.
         */
        private String sowNums;
        private String dayAge;
        /**
         * A primitive int, so a missing count reads as 0 and cannot be told apart from a real
         * zero.
         */
        private int counts;
        private String sampleType;
        /**
         * Kept as text; nothing here parses or checks its format.
         */
        private String sampleTime;
        /**
         * Null when no notes were set.
         */
        private String notes;

        public String getPigType() {
            return pigType;
        }

        public void setPigType(String pigType) {
            this.pigType = pigType;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getSowNums() {
            return sowNums;
        }

        public void setSowNums(String sowNums) {
            this.sowNums = sowNums;
        }

        public String getDayAge() {
            return dayAge;
        }

        public void setDayAge(String dayAge) {
            this.dayAge = dayAge;
        }

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public String getSampleType() {
            return sampleType;
        }

        public void setSampleType(String sampleType) {
            this.sampleType = sampleType;
        }

        public String getSampleTime() {
            return sampleTime;
        }

        public void setSampleTime(String sampleTime) {
            this.sampleTime = sampleTime;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }
    }
}
