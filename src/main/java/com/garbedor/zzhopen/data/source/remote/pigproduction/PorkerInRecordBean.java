/*
 * Holds one result object made of three strings (code, desc, nowDate) and a list of ResourceBean
 * records. Each record is a flat set of numeric and text fields with one getter and one setter per
 * field. No method computes anything: every getter returns exactly what the matching setter last
 * stored. Until a setter runs, String and List fields read as null and int and long fields read as
 * 0, so a caller walking getResource() must handle a null list.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class PorkerInRecordBean {

    private String code;
    private String desc;
    private String nowDate;
    /**
     * The list is stored and returned by reference, with no copy, so adding to or clearing the
     * list returned by getResource() changes this object's contents too.
     */
    private List<ResourceBean> resource;

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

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
     * One record per list element. Its fields are independent, so nothing here keeps pigTotal,
     * price and grossAmount consistent with each other; a caller that needs grossAmount must read
     * it rather than expect it to be derived.
     */
    public static class ResourceBean {

        private int purchaseId;
        private int pigfarmId;
        private int pigType;
        private int pigTotal;
        private int pigpenId;
        private String pigpenName;
        private String batchNum;
        /**
         * weightAll and avgAge are text, not numbers, so arithmetic on them first needs parsing
         * such as Double.parseDouble, which throws NumberFormatException on non-numeric text.
         */
        private String weightAll;
        private int price;
        private int grossAmount;
        private String purchaseDate;
        private String avgAge;
        /**
         * createTime is a primitive long, so an unset value reads as 0 rather than null, whereas
         * purchaseDate is a String and reads as null when unset.
         */
        private long createTime;

        public int getPurchaseId() {
            return purchaseId;
        }

        public void setPurchaseId(int purchaseId) {
            this.purchaseId = purchaseId;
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

        public int getPigTotal() {
            return pigTotal;
        }

        public void setPigTotal(int pigTotal) {
            this.pigTotal = pigTotal;
        }

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getWeightAll() {
            return weightAll;
        }

        public void setWeightAll(String weightAll) {
            this.weightAll = weightAll;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getGrossAmount() {
            return grossAmount;
        }

        public void setGrossAmount(int grossAmount) {
            this.grossAmount = grossAmount;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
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
