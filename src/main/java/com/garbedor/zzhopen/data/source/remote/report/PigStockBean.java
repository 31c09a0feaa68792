/*
 * Holds one stock report result as plain mutable state: a code, a desc and a list of ResourceBean
 * rows, each a flat set of counts and times. No method computes or checks anything. Every getter
 * returns exactly what the matching setter last stored. When nothing was set, a getter returns the
 * Java default: null for String and List, 0 for int and long.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

/**
 * Describe:猪只存栏
 */
public class PigStockBean {

    private String code;
    private String desc;
    /**
     * Null until setResource is called, so callers that iterate it must handle null as well as an
     * empty list.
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

    /**
     * Stores the caller's list reference itself, not a copy, so later edits to that list show
     * through getResource.
     */
    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * One row of counts with no arithmetic, so stockBegin, stockEnd and the in, out, sale, weed
     * and die counts are never checked against one another and may disagree.
     */
    public static class ResourceBean {

        /**
         * Kept as a long that reads 0 when never set, while reportTime stores a time separately as
         * free-form text.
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
        /**
         * An unset int reads as 0, so a stored 0 and a value that was never set look the same to
         * callers.
         */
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

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Stores the long unchanged; no conversion to or from a date happens in this class.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
