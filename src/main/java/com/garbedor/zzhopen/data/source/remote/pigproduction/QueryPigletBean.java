/*
 * Holds a query result of desc, code and a list of ResourcesBean records, each carrying pen, time
 * and state fields plus many count and weight pairs. Every accessor simply stores or returns its
 * field. Nothing sums the counts or checks them against each other, so birthAllTotal, turnInTotal,
 * outTotal and pigletTotal are only as consistent as whatever set them. endTime is the one time
 * field that can be null.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class QueryPigletBean {

    private String desc;
    private String code;
    /**
     * Kept and returned by reference, so edits through the returned list change this object; the
     * field is null until setResources runs.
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
        /**
         * startTime is a primitive long that reads 0 when unset, while endTime is a boxed Long
         * that reads null. Code testing whether a time was set must therefore compare startTime
         * with 0 but endTime with null.
         */
        private long startTime;
        /**
         * state and pigletState are separate ints with no link between them; setting one never
         * changes the other.
         */
        private int state;
        private String pigfarmId;
        private String pigpenNum;
        private int yieldTotal;
        private int birthAllTotal;
        private String birthAllWeight;
        private int turnInTotal;
        private String turnInWeight;
        private int outTotal;
        private String outWeight;
        private int weedTotal;
        private String weedWeight;
        /**
         * saleWeight and saleTotal are both Strings, while weedTotal and outTotal are ints. Code
         * that adds sale counts to other counts needs Integer.parseInt on saleTotal, which throws
         * NumberFormatException on non-numeric text.
         */
        private String saleWeight;
        private String saleTotal;
        private int pigletTotal;
        private String comment;
        /**
         * Unboxing getEndTime() into a long throws NullPointerException when no end time was set,
         * so check for null first.
         */
        private Long endTime;
        private int ldrId;
        private int total;
        /**
         * These counts are ints, so a caller dividing two of them gets integer division: 31 / 3
         * gives 10, not 10.33, unless one side is cast to double first.
         */
        private int yieldSowTotal;
        private int sowOutTotal;
        private String startAge;
        private int pigletState;
        private String pigletBatch;

        public int getLdrId() {
            return ldrId;
        }

        public void setLdrId(int ldrId) {
            this.ldrId = ldrId;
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

        public int getPigletState() {
            return pigletState;
        }

        public void setPigletState(int pigletState) {
            this.pigletState = pigletState;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public String getPigletBatch() {
            return pigletBatch;
        }

        public void setPigletBatch(String pigletBatch) {
            this.pigletBatch = pigletBatch;
        }

        public int getSowOutTotal() {
            return sowOutTotal;
        }

        public void setSowOutTotal(int sowOutTotal) {
            this.sowOutTotal = sowOutTotal;
        }

        public int getYieldSowTotal() {
            return yieldSowTotal;
        }

        public void setYieldSowTotal(int yieldSowTotal) {
            this.yieldSowTotal = yieldSowTotal;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getYieldTotal() {
            return yieldTotal;
        }

        public void setYieldTotal(int yieldTotal) {
            this.yieldTotal = yieldTotal;
        }

        public int getBirthAllTotal() {
            return birthAllTotal;
        }

        public void setBirthAllTotal(int birthAllTotal) {
            this.birthAllTotal = birthAllTotal;
        }

        public String getBirthAllWeight() {
            return birthAllWeight;
        }

        public void setBirthAllWeight(String birthAllWeight) {
            this.birthAllWeight = birthAllWeight;
        }

        public int getTurnInTotal() {
            return turnInTotal;
        }

        public void setTurnInTotal(int turnInTotal) {
            this.turnInTotal = turnInTotal;
        }

        /**
         * Several getters here return String where the matching counts return int. A weight such
         * as turnInWeight must be parsed, for example with Double.parseDouble, before it can be
         * divided by turnInTotal.
         */
        public String  getTurnInWeight() {
            return turnInWeight;
        }

        public void setTurnInWeight(String turnInWeight) {
            this.turnInWeight = turnInWeight;
        }

        public int getOutTotal() {
            return outTotal;
        }

        public void setOutTotal(int outTotal) {
            this.outTotal = outTotal;
        }

        public String  getOutWeight() {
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

        public String  getWeedWeight() {
            return weedWeight;
        }

        public void setWeedWeight(String weedWeight) {
            this.weedWeight = weedWeight;
        }

        public String  getSaleWeight() {
            return saleWeight;
        }

        public void setSaleWeight(String saleWeight) {
            this.saleWeight = saleWeight;
        }

        public String  getSaleTotal() {
            return saleTotal;
        }

        public void setSaleTotal(String saleTotal) {
            this.saleTotal = saleTotal;
        }

        public int getPigletTotal() {
            return pigletTotal;
        }

        public void setPigletTotal(int pigletTotal) {
            this.pigletTotal = pigletTotal;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
