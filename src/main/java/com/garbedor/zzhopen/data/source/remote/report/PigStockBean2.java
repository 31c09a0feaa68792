/*
 * Carries the same code, desc and row fields as PigStockBean, but its list property is reached
 * through getResources and setResources rather than getResource and setResource. Its nested
 * ResourceBean is a separate type, so rows cannot be passed between the two classes without
 * copying them field by field. Nothing here validates or derives values. Getters return what
 * setters stored, or null and 0 when unset.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class PigStockBean2 {

    private String code;
    private String desc;
    /**
     * Null until setResources runs, so readers must handle both null and an empty list.
     */
    private List<ResourceBean> resources;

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

    public List<ResourceBean> getResources() {
        return resources;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * by getResources.
     */
    public void setResources(List<ResourceBean> resource) {
        this.resources = resource;
    }

    /**
     * Matches PigStockBean.ResourceBean field for field, yet is a distinct class, so a change made
     * to one does not carry over to the other.
     */
    public static class ResourceBean {

        /**
         * A long that reads 0 when never set; reportTime holds a time separately as a String.
         */
        private long createTime;
        private int dieCount;
        private int inCount;
        private int outCount;
        private int pigType;
        private int pigfarmId;
        private int reportDayId;
        private String reportTime;
        private int saleCount;
        private int stockBegin;
        private int stockEnd;
        private int weedCount;

        public int getReportDayId() {
            return reportDayId;
        }

        public void setReportDayId(int reportDayId) {
            this.reportDayId = reportDayId;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        /**
         * The stock and movement counts are independent ints; stockEnd is not recomputed from
         * stockBegin and the other counts.
         */
        public int getStockBegin() {
            return stockBegin;
        }

        public void setStockBegin(int stockBegin) {
            this.stockBegin = stockBegin;
        }

        public int getStockEnd() {
            return stockEnd;
        }

        public void setStockEnd(int stockEnd) {
            this.stockEnd = stockEnd;
        }

        public int getInCount() {
            return inCount;
        }

        public void setInCount(int inCount) {
            this.inCount = inCount;
        }

        public int getOutCount() {
            return outCount;
        }

        public void setOutCount(int outCount) {
            this.outCount = outCount;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

        public int getWeedCount() {
            return weedCount;
        }

        public void setWeedCount(int weedCount) {
            this.weedCount = weedCount;
        }

        public int getDieCount() {
            return dieCount;
        }

        public void setDieCount(int dieCount) {
            this.dieCount = dieCount;
        }

        /**
         * Returns the stored long unchanged; no date conversion is done here.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
