/*
 * Holds a code, a desc and a list of nested entries, each made of seven primitive int counts.
 * Getters and setters pass the list reference through unchanged, and no method computes totals.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class PigpenAmountBean {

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
     * One entry. Every field is a primitive int, so an unset count reads 0 and none can be null.
     */
    public static class ResourceBean {

        /**
         * One of seven separate ints. The class stores each as given and does not derive any of
         * them from the others.
         */
        private int stockBegin;
        private int inCount;
        private int outCount;
        private int saleCount;
        private int weedCount;
        private int dieCount;
        /**
         * Int range caps each count at 2147483647, and setters accept negative values too.
         */
        private int stockEnd;

        public int getStockBegin() {
            return stockBegin;
        }

        public void setStockBegin(int stockBegin) {
            this.stockBegin = stockBegin;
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

        public int getStockEnd() {
            return stockEnd;
        }

        public void setStockEnd(int stockEnd) {
            this.stockEnd = stockEnd;
        }
    }
}
