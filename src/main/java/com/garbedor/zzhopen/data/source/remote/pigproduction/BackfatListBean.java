/*
 * Holds a response of code, desc and a list of entries. Each entry carries an earNum string, a
 * long handleTime, three int fields (days, daysType and parity) and two strings, fatThick and
 * operation. The holders store and return values as given, with no validation or copying.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class BackfatListBean {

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

    public static class ResourceBean {

        private String earNum;
        private long handleTime;
        /**
         * days, daysType and parity are primitive ints that default to 0. An element with none of
         * them set looks the same as one where all three were set to 0.
         */
        private int days;
        private int daysType;
        /**
         * fatThick is a String rather than a number, so comparing or charting it requires parsing,
         * and text such as an empty string fails to parse.
         */
        private String fatThick;
        private String operation;
        private int parity;

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public long getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(long handleTime) {
            this.handleTime = handleTime;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getDaysType() {
            return daysType;
        }

        public void setDaysType(int daysType) {
            this.daysType = daysType;
        }

        public String getFatThick() {
            return fatThick;
        }

        public void setFatThick(String fatThick) {
            this.fatThick = fatThick;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public int getParity() {
            return parity;
        }

        public void setParity(int parity) {
            this.parity = parity;
        }
    }
}
