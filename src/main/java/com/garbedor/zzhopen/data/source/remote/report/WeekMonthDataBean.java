/*
 * Holds one response of a code string, a description string and a list of ResourceBean rows, with
 * a getter and setter for each field. Each row keeps targetValue, trueValue and valueDif alongside
 * a second set of the same three with the Add suffix. No method computes any value from another,
 * so only whoever sets the fields keeps them consistent.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class WeekMonthDataBean {

    private String code;
    private String desc;
    /**
     * Null until setResource is called, and stored and returned by reference, so changes to the
     * list through either side show in this bean.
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
         * reportWeekMonthId, pigfarmId and the wm ints accept any int, and each reads 0 until set.
         */
        private int reportWeekMonthId;
        private int pigfarmId;
        private int wmYear;
        private int wmType;
        private int wmNum;
        private int wmIndex;
        /**
         * targetValue, trueValue and valueDif are Strings that nothing here links: setting
         * targetValue "100" and trueValue "90" leaves valueDif whatever it was before, null if
         * never set, rather than "10" or "-10".
         */
        private String targetValue;
        private String trueValue;
        private String valueDif;
        /**
         * The Add fields are set separately from the plain ones; nothing derives targetValueAdd
         * from targetValue or keeps the two sets in step.
         */
        private String targetValueAdd;
        private String trueValueAdd;
        private String valueDifAdd;
        /**
         * This row has a createTime but no updateTime; as a long it reads 0 until set.
         */
        private long createTime;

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
