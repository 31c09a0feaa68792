/*
 * Holds a query result of desc, code and a list of ResourcesBean records carrying pen, batch,
 * time, count and weight fields. Each accessor only stores or returns a field, and no value is
 * computed, converted or cross-checked. For example, pigTotal, outTotal and dieTotal can disagree
 * without any error. Times here are strings except createTime, which is a long. Unset object
 * fields read as null and primitive ones as 0.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class QueryFattenBean {

    private String desc;
    private String code;
    /**
     * Stored and returned by reference, not copied, and null until setResources runs.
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

        /**
         * fattenPigpenId is a String while pigpenId below is an int, so the two identifiers differ
         * in type; comparing them needs a conversion such as String.valueOf(pigpenId).
         */
        private String fattenPigpenId;
        private int pigTotal;
        private int pigfarmId;
        /**
         * startTime and endTime are Strings here, unlike the long startTime in
         * QueryCareRecordBean, so ordering by date needs parsing, and both read as null when
         * unset.
         */
        private String startTime;
        private String pigpenNum;
        private String pigpenName;
        /**
         * isOut is an int, not a boolean, so the setter keeps any int value it receives, and an
         * unset one reads as 0.
         */
        private int isOut;
        private String fattenBatch;
        private String startAge;
        /**
         * Totals use mixed types: outTotal and dieTotal are int, while fattenTotal and saleTotal
         * are String. Summing outTotal 10 and saleTotal "5" needs Integer.parseInt("5") to give
         * 15, because 10 + "5" with + concatenates to "105".
         */
        private int outTotal;
        private String outWeight;
        private String fattenTotal;
        private String fattenWeight;
        private String saleTotal;
        private String saleWeight;
        private int dieTotal;
        private String dieWeight;
        private int pigpenId;
        private String endTime;
        private String avgAge;
        /**
         * createTime is the only time field held as a number, so it reads as 0 when unset, whereas
         * startTime and endTime read as null.
         */
        private long createTime;

        public String getFattenPigpenId() {
            return fattenPigpenId;
        }

        public void setFattenPigpenId(String fattenPigpenId) {
            this.fattenPigpenId = fattenPigpenId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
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

        public int getPigTotal() {
            return pigTotal;
        }

        public void setPigTotal(int pigTotal) {
            this.pigTotal = pigTotal;
        }

        public String getFattenBatch() {
            return fattenBatch;
        }

        public void setFattenBatch(String fattenBatch) {
            this.fattenBatch = fattenBatch;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartAge() {
            return startAge;
        }

        public void setStartAge(String startAge) {
            this.startAge = startAge;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIsOut() {
            return isOut;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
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

        public String getFattenTotal() {
            return fattenTotal;
        }

        public void setFattenTotal(String fattenTotal) {
            this.fattenTotal = fattenTotal;
        }

        public String getFattenWeight() {
            return fattenWeight;
        }

        public void setFattenWeight(String fattenWeight) {
            this.fattenWeight = fattenWeight;
        }

        public String getSaleTotal() {
            return saleTotal;
        }

        public void setSaleTotal(String saleTotal) {
            this.saleTotal = saleTotal;
        }

        public String getSaleWeight() {
            return saleWeight;
        }

        public void setSaleWeight(String saleWeight) {
            this.saleWeight = saleWeight;
        }

        public int getDieTotal() {
            return dieTotal;
        }

        public void setDieTotal(int dieTotal) {
            this.dieTotal = dieTotal;
        }

        public String getDieWeight() {
            return dieWeight;
        }

        public void setDieWeight(String dieWeight) {
            this.dieWeight = dieWeight;
        }

        public String getAvgAge() {
            return avgAge;
        }

        public void setAvgAge(String avgAge) {
            this.avgAge = avgAge;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
