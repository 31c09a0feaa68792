/*
 * Wraps a code/desc pair and a resource list of ListBean entries, each pairing dayOld and pigState
 * strings with one nested WeedRecordBean. The detailed fields are reached in two hops,
 * getResource() to an entry and then getWeedRecord() to its record, and either hop can yield null.
 * Every accessor is a plain get/set with no checks or derivation.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.List;

public class PigDeathBean {


    private String code;
    private String desc;
    /**
     * The field is named resource but typed List<ListBean>. It is stored and returned by reference
     * and is null until set.
     */
    private List<ListBean> resource;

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

    public List<ListBean> getResource() {
        return resource;
    }

    public void setResource(List<ListBean> resource) {
        this.resource = resource;
    }

    public static class ListBean {

        private String dayOld;
        private String pigState;
        /**
         * The nested record is held by reference, and an entry whose weedRecord was never set
         * returns null here. Chained calls such as getWeedRecord().getPigpenName() therefore need
         * a null check first.
         */
        private WeedRecordBean weedRecord;

        public String getDayOld() {
            return dayOld;
        }

        public void setDayOld(String dayOld) {
            this.dayOld = dayOld;
        }

        public String getPigState() {
            return pigState;
        }

        public void setPigState(String pigState) {
            this.pigState = pigState;
        }

        public WeedRecordBean getWeedRecord() {
            return weedRecord;
        }

        public void setWeedRecord(WeedRecordBean weedRecord) {
            this.weedRecord = weedRecord;
        }

    }

    /**
     * A static nested class, so it can be created without a PigDeathBean instance. The fields
     * declared after their accessors (cause, stateTime, status, countNum, pigType, income) behave
     * like the rest.
     */
    public static class WeedRecordBean {

        private Integer weedId;
        private String pigfarmId;
        /**
         * yesEarNum and noEarNum are separate String fields, and nothing here requires either to
         * be set, so both may read null on the same record.
         */
        private String yesEarNum;
        private String noEarNum;
        private String pigpenId;
        private String pigpenNum;
        private String pigpenName;

        /**
         * state is an Integer while status is a String. They are independent fields, so setting
         * one leaves the other unchanged, and unboxing a null state into an int throws
         * NullPointerException.
         */
        private Integer state;
        private Long outTime;
        private String comment;
        /**
         * weedWeight and income are Strings, so arithmetic on them, for example income "900" over
         * weedWeight "90" giving 10, needs parsing that fails on null or non-numeric text.
         */
        private String weedWeight;
        private String parity;

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        private String cause;

        public String getStateTime() {
            return stateTime;
        }

        public void setStateTime(String stateTime) {
            this.stateTime = stateTime;
        }

        public String getParity() {
            return parity;
        }

        public void setParity(String parity) {
            this.parity = parity;
        }

        private String stateTime;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String status;

        public Integer getWeedId() {
            return weedId;
        }

        public void setWeedId(Integer weedId) {
            this.weedId = weedId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getYesEarNum() {
            return yesEarNum;
        }

        public void setYesEarNum(String yesEarNum) {
            this.yesEarNum = yesEarNum;
        }

        public String getNoEarNum() {
            return noEarNum;
        }

        public void setNoEarNum(String noEarNum) {
            this.noEarNum = noEarNum;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public Integer getCountNum() {
            return countNum;
        }

        public void setCountNum(Integer countNum) {
            this.countNum = countNum;
        }

        /**
         * countNum is a boxed Integer, unlike the int counts in CommercialPigStockBean, so a
         * missing value reads null here rather than 0.
         */
        private Integer countNum;


        public Long getOutTime() {
            return outTime;
        }

        public void setOutTime(Long outTime) {
            this.outTime = outTime;
        }

        public Integer getPigType() {
            return pigType;
        }

        public void setPigType(Integer pigType) {
            this.pigType = pigType;
        }

        private Integer pigType;

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getWeedWeight() {
            return weedWeight;
        }

        public void setWeedWeight(String weedWeight) {
            this.weedWeight = weedWeight;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        private String income;


    }
}
