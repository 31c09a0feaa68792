/*
 * Carries the answer that lists drug plans: the common code and desc, then one Resource per plan
 * with its id, drug, pig and pen types, day age, day count and a time window. Every plan field is
 * a String, so any numeric use needs parsing by the caller.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

/**
 * Drug (immunity / health care) plans of one kind.
 */
public class MedicalCareBean {

    private String code;
    private String desc;
    /**
     * Null until set; no empty default list is made.
     */
    private List<Resource> resource;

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

    public List<Resource> getResource() {
        return resource;
    }

    public void setResource(List<Resource> resource) {
        this.resource = resource;
    }

    /**
     * startTime and endTime are epoch milliseconds as text.
     */
    public static class Resource {

        private String drugProId;
        private String drugName;
        private String proPigType;
        private String pigpenType;
        /**
         * Text, not a number: code comparing ages must parse it first, because string order puts
         * "10" before "9".
         */
        private String dayage;
        private String days;
        /**
         * Needs parsing before use; for example Long.parseLong("86400000") gives one day in
         * milliseconds, while a null or non-numeric value makes Long.parseLong throw
         * NumberFormatException.
         */
        private String startTime;
        /**
         * Same form as startTime; nothing here checks that it is not earlier than startTime.
         */
        private String endTime;

        public String getDrugProId() {
            return drugProId;
        }

        public void setDrugProId(String drugProId) {
            this.drugProId = drugProId;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getProPigType() {
            return proPigType;
        }

        public void setProPigType(String proPigType) {
            this.proPigType = proPigType;
        }

        public String getPigpenType() {
            return pigpenType;
        }

        public void setPigpenType(String pigpenType) {
            this.pigpenType = pigpenType;
        }

        public String getDayage() {
            return dayage;
        }

        public void setDayage(String dayage) {
            this.dayage = dayage;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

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
    }
}
