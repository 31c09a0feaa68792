/*
 * Holds a response of a code string, a desc string and a list of ResourceBean rows, each row
 * carrying only String fields. Gson maps one JSON key that cannot be a Java field name onto a
 * renamed field. No values are parsed or checked here, so callers convert the strings themselves.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthDataBean {

    private String code;
    private String desc;
    /**
     * The list field is named resource (singular). It is null until set, and the getter returns
     * the stored list itself rather than a copy.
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
     * Every field in this row is a String, including the totals, ids and times, so any numeric use
     * needs parsing. For example, realTempValue "38.6" parses to 38.6, while a null or non-numeric
     * value makes the parse throw.
     */
    public static class ResourceBean {

        /**
         * The continueTotal, highTotal, lowTotal, tempTotal and errorTotal fields are independent
         * strings, and nothing here checks that they add up or are non-negative.
         */
        private String continueTotal;
        private String createTime;
        private String updateTime;
        private String pigpenId;
        private String pigpenName;
        private String tempTime;
        private String realTempValue;
        private String highTotal;
        private String pigfarmId;
        private String earNum;
        private String lowTotal;
        private String stateStart;
        /**
         * Gson reads and writes the JSON key "class" into this field, because class is a reserved
         * word in Java and cannot be a field name. Renaming classX keeps the mapping, but dropping
         * the annotation would make Gson look for "classX" instead.
         */
        @SerializedName("class")
        private String classX;
        private String tempTotal;
        private String errorTotal;
        private String pigpenNum;
        private String pigpenEarTempId;
        private String pigpenEarTempRecordId;

        public String getTempTotal() {
            return tempTotal;
        }

        public void setTempTotal(String tempTotal) {
            this.tempTotal = tempTotal;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getLowTotal() {
            return lowTotal;
        }

        public void setLowTotal(String lowTotal) {
            this.lowTotal = lowTotal;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenEarTempId() {
            return pigpenEarTempId;
        }

        public void setPigpenEarTempId(String pigpenEarTempId) {
            this.pigpenEarTempId = pigpenEarTempId;
        }

        public String getContinueTotal() {
            return continueTotal;
        }

        public void setContinueTotal(String continueTotal) {
            this.continueTotal = continueTotal;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTempTime() {
            return tempTime;
        }

        public void setTempTime(String tempTime) {
            this.tempTime = tempTime;
        }

        public String getRealTempValue() {
            return realTempValue;
        }

        public void setRealTempValue(String realTempValue) {
            this.realTempValue = realTempValue;
        }

        public String getHighTotal() {
            return highTotal;
        }

        public void setHighTotal(String highTotal) {
            this.highTotal = highTotal;
        }

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getErrorTotal() {
            return errorTotal;
        }

        public void setErrorTotal(String errorTotal) {
            this.errorTotal = errorTotal;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getStateStart() {
            return stateStart;
        }

        public void setStateStart(String stateStart) {
            this.stateStart = stateStart;
        }

        /**
         * This returns the value taken from the key "class", not from a key named classX.
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getPigpenEarTempRecordId() {
            return pigpenEarTempRecordId;
        }

        public void setPigpenEarTempRecordId(String pigpenEarTempRecordId) {
            this.pigpenEarTempRecordId = pigpenEarTempRecordId;
        }
    }
}
