/*
 * Carries nowDate, code and desc strings alongside a list of nested ResourceBean records, each a
 * flat set of fields exposed through get/set pairs. Nothing here computes or validates, so every
 * value read back is exactly what a caller last stored. The outer object only keeps a reference to
 * the list it was given.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.List;

public class CommercialPigStockBean {

    private String nowDate;
    private String code;
    private String desc;
    /**
     * Held by reference: setResource stores the caller's list without copying, and getResource
     * hands back that same list, so edits made through either side are seen by both. It stays null
     * until setResource runs.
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
     * One entry of the resource list. Its int and long fields default to 0 and its String fields
     * to null when never set, so an unset count cannot be told apart from a real zero.
     */
    public static class ResourceBean {

        private int purchaseId;
        private int pigfarmId;
        private int pigpenId;
        private String pigpenName;
        private String batchNum;
        private int pigType;
        private int pigTotal;
        /**
         * weightAll and avgAge are Strings while pigTotal, price and grossAmount are ints, so any
         * arithmetic across them needs parsing first. A null or non-numeric string would fail at
         * that parse step, not here.
         */
        private String weightAll;
        private int price;
        /**
         * grossAmount is stored on its own. Setting price to 12 and pigTotal to 10 leaves
         * grossAmount at whatever was last set (0 if never), since no accessor derives one field
         * from another.
         */
        private int grossAmount;
        private String purchaseDate;
        private long createTime;
        private String avgAge;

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
