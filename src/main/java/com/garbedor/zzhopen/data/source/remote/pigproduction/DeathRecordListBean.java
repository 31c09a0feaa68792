/*
 * Carries a code, a description and a list of entries, each describing animals taken out of a pen:
 * ear numbers, pen identity, a time, a type, a state, a weight, an income and a remark. The outer
 * class only passes the list through. getList returns the stored reference, which is null by
 * default, so changes made through the returned list reach the bean.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class DeathRecordListBean {

    private String code;
    private String desc;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String pigfarmId;
        /**
         * yesEarNum and noEarNum are two separate string fields; nothing here links them or
         * requires either one to be set.
         */
        private String yesEarNum;
        private String noEarNum;
        private String pigpenNum;
        private String pigpenName;
        /**
         * Unlike the String fields around it this is a long, and its unit is not fixed by this
         * class; it reads 0 until set.
         */
        private long outTime;
        /**
         * weedId, pigType and state are primitives, so an entry that was never filled reports 0,
         * and 0 cannot be told apart from an absent value.
         */
        private int weedId;
        private int pigType;
        private int state;
        /**
         * Weight and income stay as text and must be parsed before summing; for example "12.5" and
         * "7.5" give 20.0 through Double.parseDouble, and a null value must be guarded first.
         */
        private String weedWeight;
        private String income;
        private String comment;

        public int getWeedId() {
            return weedId;
        }

        public void setWeedId(int weedId) {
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

        public long getOutTime() {
            return outTime;
        }

        public void setOutTime(long outTime) {
            this.outTime = outTime;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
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
    }
}
