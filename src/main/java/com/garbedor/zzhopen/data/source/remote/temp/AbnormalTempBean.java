/*
 * Holds the response of AbnormalTempService.getTempData, a status code plus a list of per-animal
 * records. Each record carries farm and pen identifiers, type, age, the latest temperature and
 * weight readings with their timestamps, parent ids and notes. Callers read the results back
 * through the getters.
 */
package com.garbedor.zzhopen.data.source.remote.temp;

import java.util.List;

public class AbnormalTempBean {


    /**
     * Status string sent with the list. Nothing here interprets it, so callers must compare it
     * themselves before relying on temp.
     */
    private String code;
    /**
     * Stays null until set, so a response without this key gives null rather than an empty list.
     * Check it before iterating.
     */
    private List<TempBean> temp;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<TempBean> getTemp() {
        return temp;
    }

    public void setTemp(List<TempBean> temp) {
        this.temp = temp;
    }

    /**
     * One record per animal. No field has an initializer, so numeric fields that were never set
     * read 0 and string fields read null. An id of 0 therefore cannot be told apart from a missing
     * one.
     */
    public static class TempBean {

        private int pigId;
        private String earNum;
        private int pigfarmId;
        private String pigfarmNum;
        private int pigpenId;
        private String pigpenNum;
        private int pigType;
        private String pigAge;
        /**
         * Kept as a double, unlike the integer ids, so fractional readings are stored exactly as
         * given.
         */
        private double pigTemp;
        /**
         * The long time fields are stored as received. Nothing here converts them, so their unit
         * is whatever the server sends.
         */
        private long tempTime;
        private double pigWeight;
        private long weightTime;
        private int fatherId;
        private int matherId;
        private long createTime;
        private String notes;

        public int getPigId() {
            return pigId;
        }

        public void setPigId(int pigId) {
            this.pigId = pigId;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public String getPigAge() {
            return pigAge;
        }

        public void setPigAge(String pigAge) {
            this.pigAge = pigAge;
        }

        public double getPigTemp() {
            return pigTemp;
        }

        public void setPigTemp(double pigTemp) {
            this.pigTemp = pigTemp;
        }

        public long getTempTime() {
            return tempTime;
        }

        public void setTempTime(long tempTime) {
            this.tempTime = tempTime;
        }

        public double getPigWeight() {
            return pigWeight;
        }

        public void setPigWeight(double pigWeight) {
            this.pigWeight = pigWeight;
        }

        public long getWeightTime() {
            return weightTime;
        }

        public void setWeightTime(long weightTime) {
            this.weightTime = weightTime;
        }

        public int getFatherId() {
            return fatherId;
        }

        public void setFatherId(int fatherId) {
            this.fatherId = fatherId;
        }

        public int getMatherId() {
            return matherId;
        }

        public void setMatherId(int matherId) {
            this.matherId = matherId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }
    }
}
