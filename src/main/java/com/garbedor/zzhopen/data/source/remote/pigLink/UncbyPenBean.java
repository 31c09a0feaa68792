/*
 * Holds a status code, a description and a list of ResourceBean rows. Each row combines three int
 * totals with an ear number, a temperature value and a time held as text, plus two long timestamps
 * and three int ids. Methods only read or replace a field. The list reference given to setResource
 * is kept and returned as is, and it stays null until set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class UncbyPenBean {

    private String code;
    private String desc;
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
     * One row per ear number; no method derives one field from another.
     */
    public static class ResourceBean {

        /**
         * errorTotal, continueTotal and tempTotal are independent ints with no check between them,
         * and each reads 0 when never set.
         */
        private int errorTotal;
        private int continueTotal;
        private int tempTotal;
        private int pigfarmId;
        /**
         * earNum is a String, so leading zeros and letters are kept, and comparisons must use
         * equals rather than ==.
         */
        private String earNum;
        /**
         * realTempValue is text, so parsing it for a numeric comparison can fail on null or
         * non-numeric content, and callers must handle that failure.
         */
        private String realTempValue;
        /**
         * tempTime is text while updateTime and createTime are long, so the two kinds need
         * different handling and cannot be compared directly.
         */
        private String tempTime;
        private long updateTime;
        private long createTime;
        /**
         * pigpenEarTempId and pigpenEarTempRecordId are separate int ids, and nothing here links
         * one to the other.
         */
        private int pigpenEarTempId;
        private int pigpenEarTempRecordId;

        public int getErrorTotal() {
            return errorTotal;
        }

        public void setErrorTotal(int errorTotal) {
            this.errorTotal = errorTotal;
        }

        public int getContinueTotal() {
            return continueTotal;
        }

        public void setContinueTotal(int continueTotal) {
            this.continueTotal = continueTotal;
        }

        public int getTempTotal() {
            return tempTotal;
        }

        public void setTempTotal(int tempTotal) {
            this.tempTotal = tempTotal;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getRealTempValue() {
            return realTempValue;
        }

        public void setRealTempValue(String realTempValue) {
            this.realTempValue = realTempValue;
        }

        public String getTempTime() {
            return tempTime;
        }

        public void setTempTime(String tempTime) {
            this.tempTime = tempTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getPigpenEarTempId() {
            return pigpenEarTempId;
        }

        public void setPigpenEarTempId(int pigpenEarTempId) {
            this.pigpenEarTempId = pigpenEarTempId;
        }

        public int getPigpenEarTempRecordId() {
            return pigpenEarTempRecordId;
        }

        public void setPigpenEarTempRecordId(int pigpenEarTempRecordId) {
            this.pigpenEarTempRecordId = pigpenEarTempRecordId;
        }
    }
}
