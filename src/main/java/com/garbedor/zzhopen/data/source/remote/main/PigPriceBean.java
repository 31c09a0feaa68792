/*
 * Holds the reply of getPigPrice: a code string and a list of market rows. Each row carries area
 * codes and names, prices and other market values, two audit fields and three diff strings.
 * Numeric fields missing from the reply stay 0, object fields stay null, and marketlist itself is
 * null when it is absent.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import java.util.List;

public class PigPriceBean {

    private String code;
    private List<MarketlistBean> marketlist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<MarketlistBean> getMarketlist() {
        return marketlist;
    }

    public void setMarketlist(List<MarketlistBean> marketlist) {
        this.marketlist = marketlist;
    }

    /**
     * One market row; areaCode is an int that matches the Integer areaCode that getPigPrice sends,
     * and marketTime is a String like that request's marketTime field.
     */
    public static class MarketlistBean {

        private int marketId;
        private String marketTime;
        private int fatherCode;
        private String fatherName;
        private int areaCode;
        private String areaName;
        /**
         * pigPrice and pigFoot are doubles, so fractional values keep their decimals, while
         * cornPrice, sbmPrice, cornWater and sbmAlb are ints and hold whole numbers only.
         */
        private double pigPrice;
        private int cornPrice;
        private int sbmPrice;
        private double pigFoot;
        private int cornWater;
        private int sbmAlb;
        /**
         * createTime is a long, so values beyond the int range fit.
         */
        private long createTime;
        /**
         * auditer and auditTime are typed Object, so whatever value the reply carries is kept in a
         * generic form; a caller must check its runtime type before casting, and a missing value
         * is null.
         */
        private Object auditer;
        private Object auditTime;
        /**
         * status and sourceType are plain ints with no constants here, so this class gives them no
         * meaning, and both read 0 when absent.
         */
        private int status;
        private int sourceType;
        /**
         * priceDiff, cornDiff and sbmDiff arrive as Strings rather than numbers, so they can be
         * shown as given but need parsing before any arithmetic, and they read null when absent.
         */
        private String priceDiff;
        private String cornDiff;
        private String sbmDiff;

        public int getMarketId() {
            return marketId;
        }

        public void setMarketId(int marketId) {
            this.marketId = marketId;
        }

        public String getMarketTime() {
            return marketTime;
        }

        public void setMarketTime(String marketTime) {
            this.marketTime = marketTime;
        }

        public int getFatherCode() {
            return fatherCode;
        }

        public void setFatherCode(int fatherCode) {
            this.fatherCode = fatherCode;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public int getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(int areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public double getPigPrice() {
            return pigPrice;
        }

        public void setPigPrice(double pigPrice) {
            this.pigPrice = pigPrice;
        }

        public int getCornPrice() {
            return cornPrice;
        }

        public void setCornPrice(int cornPrice) {
            this.cornPrice = cornPrice;
        }

        public int getSbmPrice() {
            return sbmPrice;
        }

        public void setSbmPrice(int sbmPrice) {
            this.sbmPrice = sbmPrice;
        }

        public double getPigFoot() {
            return pigFoot;
        }

        public void setPigFoot(double pigFoot) {
            this.pigFoot = pigFoot;
        }

        public int getCornWater() {
            return cornWater;
        }

        public void setCornWater(int cornWater) {
            this.cornWater = cornWater;
        }

        public int getSbmAlb() {
            return sbmAlb;
        }

        public void setSbmAlb(int sbmAlb) {
            this.sbmAlb = sbmAlb;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getAuditer() {
            return auditer;
        }

        public void setAuditer(Object auditer) {
            this.auditer = auditer;
        }

        public Object getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(Object auditTime) {
            this.auditTime = auditTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getPriceDiff() {
            return priceDiff;
        }

        public void setPriceDiff(String priceDiff) {
            this.priceDiff = priceDiff;
        }

        public String getCornDiff() {
            return cornDiff;
        }

        public void setCornDiff(String cornDiff) {
            this.cornDiff = cornDiff;
        }

        public String getSbmDiff() {
            return sbmDiff;
        }

        public void setSbmDiff(String sbmDiff) {
            this.sbmDiff = sbmDiff;
        }
    }
}
