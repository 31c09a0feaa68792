/*
 * Holds one response envelope: a code and desc pair plus a list of per-pen records, with every
 * record value kept as text. The class has only getters and setters, so each value reaches callers
 * exactly as it was stored, and any numeric use of a field needs parsing by the caller.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.ArrayList;

/**
 * The envelope fields stay null until set, so callers should check resource before iterating,
 * because an unset list is null rather than empty.
 */
public class GrowFatListBean {
    private String code;
    private String desc;
    private ArrayList<ResourceBean> resource;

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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean's contents.
     */
    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Each record describes one pen entry. Unlike the Parcelable ResourceBean in
     * GrowFatPigpenBean, ids, totals and isOut are Strings here, so a value such as "12" must go
     * through Integer.parseInt before arithmetic, and a null or empty value makes that call throw
     * NumberFormatException.
     */
    public static class ResourceBean {
        private String fattenPigpenId;
        private String pigfarmId;
        private String pigpenId;
        private String pigpenNum;
        private String pigpenName;
        /**
         * pigTotal, dieTotal and outTotal are independent strings, and nothing in this class keeps
         * them consistent with each other.
         */
        private String pigTotal;
        private String dieTotal;
        private String outTotal;
        private String fattenBatch;
        /**
         * Times are kept as text in whatever form was set, and this class does no parsing and no
         * check that startTime comes before endTime.
         */
        private String startTime;
        private String endTime;
        private String isOut;
        private String fattenWeight;
        private String outWeight;
        private String avgAge;
        private String createTime;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
