/*
 * Holds a code/desc envelope whose resource is a list of records, each a flat set of counts,
 * identifiers and timestamps. Unlike the single resource object in the remind beans, the payload
 * is a List, so a null or empty resource means there are no records to show. Each getter returns
 * exactly what its setter stored; nothing is computed.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class BreedingProgressBean {

    private String code;
    private String desc;
    /**
     * Null until setResource runs. Iterating it without a null check throws NullPointerException.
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
     * One progress record. The counts breedCount, abortion, empty, reLove, dieOut and
     * birthNestCount are independent ints. The type keeps no relation between them and checks none
     * against another.
     */
    public static class ResourceBean {
        private int empty;
        /**
         * An int here, while WaitSowBean's records keep pigfarmId as a String. Comparing ids
         * across them needs Integer.toString or a parse.
         */
        private int pigfarmId;
        /**
         * An int, not a boolean, so it can hold any int value. Callers must compare it numerically
         * rather than treat it as true or false.
         */
        private int isFinish;
        private String batchNum;
        /**
         * createTime, updateTime, breedTimeStart and breedTimeEnd are longs. Each reads 0 when
         * never set, and nothing keeps breedTimeStart at or before breedTimeEnd.
         */
        private long createTime;
        private int breedCount;
        private long updateTime;
        private int abortion;
        /**
         * An int, so only whole numbers can be stored; a fractional value is lost before it
         * reaches this field.
         */
        private int nestAvgAlive;
        private long breedTimeEnd;
        private int reLove;
        private int dieOut;
        private int batchProgressId;
        /**
         * A String while the neighbouring counts are ints. Numeric use needs Integer.parseInt,
         * which throws NumberFormatException on null or non-digit text.
         */
        private String weekCount;
        private int birthNestCount;
        private long breedTimeStart;

        public int getBatchProgressId() {
            return batchProgressId;
        }

        public void setBatchProgressId(int batchProgressId) {
            this.batchProgressId = batchProgressId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public long getBreedTimeStart() {
            return breedTimeStart;
        }

        public void setBreedTimeStart(long breedTimeStart) {
            this.breedTimeStart = breedTimeStart;
        }

        public long getBreedTimeEnd() {
            return breedTimeEnd;
        }

        public void setBreedTimeEnd(long breedTimeEnd) {
            this.breedTimeEnd = breedTimeEnd;
        }

        public int getBreedCount() {
            return breedCount;
        }

        public void setBreedCount(int breedCount) {
            this.breedCount = breedCount;
        }

        public String getWeekCount() {
            return weekCount;
        }

        public void setWeekCount(String weekCount) {
            this.weekCount = weekCount;
        }

        public int getAbortion() {
            return abortion;
        }

        public void setAbortion(int abortion) {
            this.abortion = abortion;
        }

        public int getEmpty() {
            return empty;
        }

        public void setEmpty(int empty) {
            this.empty = empty;
        }

        public int getReLove() {
            return reLove;
        }

        public void setReLove(int reLove) {
            this.reLove = reLove;
        }

        public int getDieOut() {
            return dieOut;
        }

        public void setDieOut(int dieOut) {
            this.dieOut = dieOut;
        }

        public int getBirthNestCount() {
            return birthNestCount;
        }

        public void setBirthNestCount(int birthNestCount) {
            this.birthNestCount = birthNestCount;
        }

        public int getNestAvgAlive() {
            return nestAvgAlive;
        }

        public void setNestAvgAlive(int nestAvgAlive) {
            this.nestAvgAlive = nestAvgAlive;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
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
    }
}
