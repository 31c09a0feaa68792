/*
 * Holds a code/desc envelope carrying a list of period records. The records have the same int keys
 * and six String values as DataTrendBean's records, plus startTime and endTime held as text. The
 * types only store and return values; nothing parses or checks them.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class NestsAreWeanedBean {

    private String code;
    private String desc;
    /**
     * Null until setResource runs. Callers must handle null as well as an empty list before
     * reading records.
     */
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
     * Not interchangeable with DataTrendBean.ResourceBean despite the shared fields. Moving data
     * between them means copying each field through the getters and setters, and startTime and
     * endTime have no counterpart there.
     */
    public static class ResourceBean {
        private int wmYear;
        private int pigfarmId;
        private int reportWeekMonthId;
        private int wmType;
        private int wmIndex;
        private int wmNum;
        /**
         * The four value fields and their Add variants are Strings that read null on a fresh
         * record. Numeric use needs a null check and a parse, such as Double.parseDouble, which
         * throws NumberFormatException on non-numeric text.
         */
        private String trueValue;
        private String targetValueAdd;
        private String targetValue;
        private String valueDif;
        /**
         * startTime and endTime are Strings, while createTime below is a long. Ordering them with
         * String.compareTo is correct only when both share a fixed-width format; for example, "9"
         * compares greater than "10".
         */
        private String startTime;
        private String endTime;
        private String valueDifAdd;
        private String trueValueAdd;
        /**
         * A long that reads 0 when never set, unlike the String start and end times, which read
         * null.
         */
        private long createTime;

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

        public int getReportWeekMonthId() {
            return reportWeekMonthId;
        }

        public void setReportWeekMonthId(int reportWeekMonthId) {
            this.reportWeekMonthId = reportWeekMonthId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getWmYear() {
            return wmYear;
        }

        public void setWmYear(int wmYear) {
            this.wmYear = wmYear;
        }

        public int getWmType() {
            return wmType;
        }

        public void setWmType(int wmType) {
            this.wmType = wmType;
        }

        public int getWmNum() {
            return wmNum;
        }

        public void setWmNum(int wmNum) {
            this.wmNum = wmNum;
        }

        public int getWmIndex() {
            return wmIndex;
        }

        public void setWmIndex(int wmIndex) {
            this.wmIndex = wmIndex;
        }

        public String getTargetValue() {
            return targetValue;
        }

        public void setTargetValue(String targetValue) {
            this.targetValue = targetValue;
        }

        public String getTrueValue() {
            return trueValue;
        }

        public void setTrueValue(String trueValue) {
            this.trueValue = trueValue;
        }

        public String getValueDif() {
            return valueDif;
        }

        public void setValueDif(String valueDif) {
            this.valueDif = valueDif;
        }

        public String getTargetValueAdd() {
            return targetValueAdd;
        }

        public void setTargetValueAdd(String targetValueAdd) {
            this.targetValueAdd = targetValueAdd;
        }

        public String getTrueValueAdd() {
            return trueValueAdd;
        }

        public void setTrueValueAdd(String trueValueAdd) {
            this.trueValueAdd = trueValueAdd;
        }

        public String getValueDifAdd() {
            return valueDifAdd;
        }

        public void setValueDifAdd(String valueDifAdd) {
            this.valueDifAdd = valueDifAdd;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
