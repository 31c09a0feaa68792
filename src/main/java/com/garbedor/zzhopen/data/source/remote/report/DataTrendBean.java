/*
 * Holds a code/desc envelope carrying a list of period records. Each record is keyed by the ints
 * wmYear, wmType, wmNum, wmIndex and reportWeekMonthId, and carries six String values paired as
 * plain and Add variants. The type only stores and returns these; no value is derived from
 * another.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class DataTrendBean {

    private String code;
    private String desc;
    /**
     * Null until setResource runs, and an empty list is also possible, so callers must handle both
     * before indexing into it.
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

    public static class ResourceBean {
        /**
         * A long that reads 0 when never set, like every primitive field in this record.
         */
        private long createTime;
        /**
         * targetValue, trueValue, valueDif and their Add counterparts are Strings, so arithmetic
         * on them needs parsing first. Nothing keeps valueDif consistent with the other two. For
         * example, setting trueValue to "12" and targetValue to "10" leaves valueDif unchanged,
         * which is null on a fresh object.
         */
        private String valueDifAdd;
        /**
         * The wm ints and reportWeekMonthId default to 0, so a record missing them still looks
         * like a valid key of year 0, index 0.
         */
        private int wmYear;
        private int pigfarmId;
        private int reportWeekMonthId;
        private int wmType;
        private int wmIndex;
        private String trueValue;
        private String targetValueAdd;
        private int wmNum;
        private String valueDif;
        private String targetValue;
        private String trueValueAdd;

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
