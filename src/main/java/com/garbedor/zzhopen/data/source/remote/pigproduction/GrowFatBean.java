/*
 * Carries a code, a description and a list of fattening-pen records: pen and farm identity, a
 * batch, pig, death and out totals, start and end times, an out flag, weights, an average age and
 * a creation stamp. Every value except createTime is a String stored without parsing or checks, so
 * callers convert on read. getResource returns null until setResource runs.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

/**
 * 猪圈
 */
public class GrowFatBean {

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

    /**
     * Nothing here keeps pigpenId or fattenPigpenId unique across the entries in the list.
     */
    public static class ResourceBean {

        private String pigfarmId;
        private String pigpenId;
        private String pigpenNum;
        private String pigpenName;
        /**
         * The three totals are independent strings; a caller subtracting them parses first, e.g.
         * pigTotal "100", dieTotal "3" and outTotal "20" give 100 - 3 - 20 = 77, while null or
         * non-numeric text throws NumberFormatException.
         */
        private String pigTotal;
        private String dieTotal;
        private String outTotal;
        private String fattenBatch;
        private String startTime;
        private String endTime;
        /**
         * isOut is text, not a boolean, so tests must compare strings, and this class does not fix
         * its accepted values.
         */
        private String isOut;
        /**
         * fattenWeight and outWeight are weights held as text; parse them, for instance with
         * Double.parseDouble, before any arithmetic.
         */
        private String fattenWeight;
        private String outWeight;
        private String avgAge;
        /**
         * createTime is the only non-String field in the record, and it reads 0 until set.
         */
        private long createTime;
        /**
         * fattenPigpenId is stored apart from pigpenId, and nothing here relates the two.
         */
        private String fattenPigpenId;

        public String getFattenPigpenId() {
            return fattenPigpenId;
        }

        public void setFattenPigpenId(String fattenPigpenId) {
            this.fattenPigpenId = fattenPigpenId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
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

        public String getPigTotal() {
            return pigTotal;
        }

        public void setPigTotal(String pigTotal) {
            this.pigTotal = pigTotal;
        }

        public String getDieTotal() {
            return dieTotal;
        }

        public void setDieTotal(String dieTotal) {
            this.dieTotal = dieTotal;
        }

        public String getOutTotal() {
            return outTotal;
        }

        public void setOutTotal(String outTotal) {
            this.outTotal = outTotal;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIsOut() {
            return isOut;
        }

        public void setIsOut(String isOut) {
            this.isOut = isOut;
        }

        public String getFattenWeight() {
            return fattenWeight;
        }

        public void setFattenWeight(String fattenWeight) {
            this.fattenWeight = fattenWeight;
        }

        public String getOutWeight() {
            return outWeight;
        }

        public void setOutWeight(String outWeight) {
            this.outWeight = outWeight;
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
