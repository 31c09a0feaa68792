/*
 * Carries one server reply for a per-pen batch list: a code and desc pair at the top and a list of
 * ListBean rows beneath it. Each field has a plain getter and setter with no checks, so the class
 * enforces nothing and only stores what it is given. Ear counts, weight and batch are held as
 * strings, the two times as long values and the state as an int, so parsing, unit handling and
 * formatting fall to the code that reads the rows.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

/**
 * 统计里面生产模块保育生长列表
 */

public class StatisticsProtectGrowListBean {

    private String code;
    private String desc;
    /**
     * Stays null until setList is called, since no empty list is created here; callers that loop
     * over getList() need a null check first.
     */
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

    /**
     * One pen's batch row; static, so it can be created without an outer instance.
     */
    public static class ListBean {

        private String pigpenNum;
        private String pigpenName;
        /**
         * Ear counts are strings, so summing noEarNum, yesEarNum and earLackNum needs parsing and
         * must cope with null or non-numeric text.
         */
        private String noEarNum;
        /**
         * Primitive long, so an unset end time reads as 0 rather than null and cannot be told
         * apart from a real 0; startTime behaves the same way.
         */
        private long endTime;
        private String yesEarNum;
        private String earLackNum;
        /**
         * An int here while careId below is a String, so the two ids are not interchangeable
         * without conversion.
         */
        private int carePigId;
        private String comment;
        private long startTime;
        private int state;
        private String careId;
        private String careWeight;
        private String pigfarmId;
        private String careBatch;

        public int getCarePigId() {
            return carePigId;
        }

        public void setCarePigId(int carePigId) {
            this.carePigId = carePigId;
        }

        public String getCareId() {
            return careId;
        }

        public void setCareId(String careId) {
            this.careId = careId;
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

        public String getEarLackNum() {
            return earLackNum;
        }

        public void setEarLackNum(String earLackNum) {
            this.earLackNum = earLackNum;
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

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getCareBatch() {
            return careBatch;
        }

        public void setCareBatch(String careBatch) {
            this.careBatch = careBatch;
        }

        public String getCareWeight() {
            return careWeight;
        }

        public void setCareWeight(String careWeight) {
            this.careWeight = careWeight;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
