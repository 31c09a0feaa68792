/*
 * Holds the decoded reply of the per-pen weight call: a status code, a description and a list of
 * records. Each record carries farm and pen identifiers, a weight value, two time values and
 * several further counters and identifiers. The outer bean and its nested ListBean are plain
 * mutable holders with paired getters and setters and no checks of any kind. Any field the reply
 * omits stays at its Java default: null for Strings, Objects and the list, 0 for ints and longs,
 * and 0.0 for the weight.
 */
package com.garbedor.zzhopen.data.source.remote.growfast;

import java.util.List;

public class HouseGrowFastBean {

    /**
     * Kept as a String, so comparing it against an expected status must use equals rather than ==.
     */
    private String code;
    private String desc;
    /**
     * Stays null when the reply carries no list, so callers should check for null before
     * iterating; an absent list and an empty list are different states here.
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

    public static class ListBean {

        private String wId;
        private String pigfarmId;
        private String pigfarmNum;
        private String pigfarmName;
        /**
         * The pen id is a primitive int while pigfarmId is a String, so a missing pen id reads as
         * 0 rather than null.
         */
        private int pigpenId;
        private String pigpenNum;
        private String pigpenName;
        private String earId;
        /**
         * A primitive double, so an absent weight reads as 0.0 and cannot be told apart from a
         * real zero value.
         */
        private double weightInfo;
        /**
         * This time is a String, while updateTime below is a long; this class never converts one
         * into the other.
         */
        private String getTime;
        /**
         * Held as a long, so large numeric timestamps fit without overflowing an int.
         */
        private long updateTime;
        private String pigAge;
        private String rise;
        /**
         * These three counters are primitive ints, so each reads as 0 when the reply leaves it
         * out.
         */
        private int wateTime;
        private int wateNum;
        private int wateCount;
        /**
         * Declared as Object, so it holds whatever value type the converter produced, including
         * null; callers must check the runtime type before casting.
         */
        private Object wateTotal;
        /**
         * Object-typed like wateTotal, while fieldNum below is a String; the two are stored
         * independently.
         */
        private Object fieldId;
        private String fieldNum;
        /**
         * Also Object-typed, so its runtime type must be checked before casting, while batchNum
         * below is a plain String.
         */
        private Object batchId;
        private String batchNum;

        public String getWId() {
            return wId;
        }

        public void setWId(String wId) {
            this.wId = wId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public String getPigfarmName() {
            return pigfarmName;
        }

        public void setPigfarmName(String pigfarmName) {
            this.pigfarmName = pigfarmName;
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

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getEarId() {
            return earId;
        }

        public void setEarId(String earId) {
            this.earId = earId;
        }

        public double getWeightInfo() {
            return weightInfo;
        }

        public void setWeightInfo(double weightInfo) {
            this.weightInfo = weightInfo;
        }

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getPigAge() {
            return pigAge;
        }

        public void setPigAge(String pigAge) {
            this.pigAge = pigAge;
        }

        public String getRise() {
            return rise;
        }

        public void setRise(String rise) {
            this.rise = rise;
        }

        public int getWateTime() {
            return wateTime;
        }

        public void setWateTime(int wateTime) {
            this.wateTime = wateTime;
        }

        public int getWateNum() {
            return wateNum;
        }

        public void setWateNum(int wateNum) {
            this.wateNum = wateNum;
        }

        public int getWateCount() {
            return wateCount;
        }

        public void setWateCount(int wateCount) {
            this.wateCount = wateCount;
        }

        public Object getWateTotal() {
            return wateTotal;
        }

        public void setWateTotal(Object wateTotal) {
            this.wateTotal = wateTotal;
        }

        public Object getFieldId() {
            return fieldId;
        }

        public void setFieldId(Object fieldId) {
            this.fieldId = fieldId;
        }

        public String getFieldNum() {
            return fieldNum;
        }

        public void setFieldNum(String fieldNum) {
            this.fieldNum = fieldNum;
        }

        public Object getBatchId() {
            return batchId;
        }

        public void setBatchId(Object batchId) {
            this.batchId = batchId;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }
    }
}
