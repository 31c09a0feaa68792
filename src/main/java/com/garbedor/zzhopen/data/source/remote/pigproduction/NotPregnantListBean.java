/*
 * Holds a code, a desc, a count kept as text, and a list of nested per-record entries. Getters
 * return the stored objects directly and setters keep what they receive, so a caller that changes
 * a returned list changes this bean's list too.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class NotPregnantListBean {

    private String code;
    private String desc;
    /**
     * Kept as a String rather than a number, so any arithmetic on it needs parsing first and can
     * fail on non-numeric text.
     */
    private String count;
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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * One record of the list. Text fields stay null when not set, while pigStatus and startTime
     * are primitives that default to 0.
     */
    public static class ResourceBean {

        private String earNum;
        private String parity;
        private int pigStatus;
        private String pigpenName;
        private String sourcePigpenName;
        /**
         * A long with no unit stated here; 0 is also what an unset value reads as.
         */
        private long startTime;

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getParity() {
            return parity;
        }

        public void setParity(String parity) {
            this.parity = parity;
        }

        public int getPigStatus() {
            return pigStatus;
        }

        public void setPigStatus(int pigStatus) {
            this.pigStatus = pigStatus;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getSourcePigpenName() {
            return sourcePigpenName;
        }

        public void setSourcePigpenName(String sourcePigpenName) {
            this.sourcePigpenName = sourcePigpenName;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
