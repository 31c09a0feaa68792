/*
 * Envelope of code, desc and a list of ListBean records, each one removal entry. A ListBean holds
 * boxed Integer and Long fields plus text fields for weight, income, comment and cause. Unlike the
 * primitive-typed beans in this package, the boxed fields can be null. That lets an absent value
 * be told apart from zero, but unboxing a never-set field into int or long throws
 * NullPointerException.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class CommercialDeathBean {

    private String code;
    private String desc;
    /**
     * The list element type is ListBean rather than the ResourceBean used by the sibling
     * envelopes; the getter returns the stored reference, which is null until set.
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

        /**
         * Boxed fields are null until set. Compare them with equals, or unbox only after a null
         * check, because == on two Integer objects compares identity once values leave the small
         * cached range of -128 to 127.
         */
        private Integer countNum;
        /**
         * outTime is a boxed Long with no unit fixed in this class.
         */
        private Long outTime;
        private Integer pigType;
        private Integer state;
        /**
         * weedWeight and income are text, so any arithmetic on them needs parsing first, which
         * fails on null or non-numeric values.
         */
        private String weedWeight;
        private String income;
        private String comment;
        private String cause;

        private String pigfarmId;

        /**
         * yesEarNum and noEarNum are separate text fields, and nothing here keeps them consistent
         * with countNum.
         */
        private String yesEarNum;
        private String noEarNum;

        private Integer weedId;
        /**
         * pigpenId, pigpenNum and pigpenName are all text, and each is set independently of the
         * others.
         */
        private String pigpenId;
        private String pigpenNum;

        private String pigpenName;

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

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }
    }
}
