/*
 * Holds a query result of two strings (desc, code) and a list of ResourcesBean records, each
 * carrying pen, batch, time, count and weight fields. Every accessor only stores or returns its
 * field, and no totals are summed or checked. As a result, total is never derived from outTotal,
 * saleTotal or weedTotal here. endTime is the one time field whose getter can return null.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class QueryCareRecordBean {

    private String desc;
    private String code;
    /**
     * The list is kept by reference and is null until setResources runs, so a loop over
     * getResources() needs a null check.
     */
    private List<ResourcesBean> resources;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        private int pigpenId;
        private String pigpenName;
        private int careId;
        /**
         * startTime is a primitive long but endTime below is a boxed Long, so the two differ when
         * unset: getStartTime() gives 0 while getEndTime() gives null.
         */
        private long startTime;
        private int state;
        private String careBatch;
        private int total;
        private String pigfarmId;
        private String startAge;
        private String pigpenNum;
        /**
         * Assigning getEndTime() to a long unboxes it, which throws NullPointerException when
         * endTime was never set or was set to null; compare it against null first.
         */
        private Long endTime;
        /**
         * Counts are ints and weights are strings, so a caller dividing one by the other must
         * parse first. For example, outTotal 12 with outWeight "300.5" needs
         * Double.parseDouble("300.5") / 12, about 25.04; parsing throws NumberFormatException on
         * non-numeric text.
         */
        private int outTotal;
        private String outWeight;
        private int saleTotal;
        private String saleWeight;
        private int weedTotal;
        private String weedWeight;
        private String comment;
        private String careWeight;

        public int getCareId() {
            return careId;
        }

        public void setCareId(int careId) {
            this.careId = careId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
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

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStartAge() {
            return startAge;
        }

        public void setStartAge(String startAge) {
            this.startAge = startAge;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }


        public String getCareBatch() {
            return careBatch;
        }

        public void setCareBatch(String careBatch) {
            this.careBatch = careBatch;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getCareWeight() {
            return careWeight;
        }

        public void setCareWeight(String careWeight) {
            this.careWeight = careWeight;
        }

        public int getOutTotal() {
            return outTotal;
        }

        public void setOutTotal(int outTotal) {
            this.outTotal = outTotal;
        }

        public String getOutWeight() {
            return outWeight;
        }

        public void setOutWeight(String outWeight) {
            this.outWeight = outWeight;
        }

        public int getWeedTotal() {
            return weedTotal;
        }

        public void setWeedTotal(int weedTotal) {
            this.weedTotal = weedTotal;
        }

        public String getWeedWeight() {
            return weedWeight;
        }

        public void setWeedWeight(String weedWeight) {
            this.weedWeight = weedWeight;
        }

        public int getSaleTotal() {
            return saleTotal;
        }

        public void setSaleTotal(int saleTotal) {
            this.saleTotal = saleTotal;
        }

        public String getSaleWeight() {
            return saleWeight;
        }

        public void setSaleWeight(String saleWeight) {
            this.saleWeight = saleWeight;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
