/*
 * Carries one server reply of sale records: a code, a desc and a list of ResourceBean rows, each
 * holding the pen, count, weights, price, amount, times and pig details of one sale. Unlike the
 * other reply beans here, the list starts as an empty ArrayList, so getResource returns a non-null
 * list unless setResource is given null. Numbers in the rows use boxed types and prices and
 * weights are strings, so any field may be null and arithmetic needs parsing by the caller.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.ArrayList;

public class BoarSaleBean {

    private String code;
    private String desc;
    /**
     * Created eagerly so callers may iterate without a null check; setResource replaces it, and
     * passing null removes that guarantee.
     */
    private ArrayList<ResourceBean> resource = new ArrayList<>();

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

    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        private String allWeight;
        private String pigType;
        /**
         * Boxed Integer and Long fields stay null when unset, so unboxing them, for example int n
         * = getCountNum(), throws NullPointerException on a row without that value.
         */
        private Integer saleRecordId;
        private Integer pigfarmId;
        private String earNum;
        private Integer pigpenId;
        private String pigpenName;
        private Integer countNum;
        /**
         * avgWeight, salePrice and saleAmount are strings; any arithmetic with them, such as
         * multiplying salePrice by countNum, needs parsing and a null check on each.
         */
        private String avgWeight;
        private String salePrice;
        private String saleAmount;
        /**
         * handleTime is a Long while createTime below is a String, so the two times need different
         * handling when shown or compared.
         */
        private Long handleTime;
        private String createTime;
        /**
         * pigSex is a boxed Integer code, while pigType above is a String.
         */
        private Integer pigSex;

        private String breed;
        private String pigAge;

        public String getPigAge() {
            return pigAge;
        }

        public void setPigAge(String pigAge) {
            this.pigAge = pigAge;
        }

        public String getAllWeight() {
            return allWeight;
        }

        public void setAllWeight(String allWeight) {
            this.allWeight = allWeight;
        }

        public String getPigType() {
            return pigType;
        }

        public void setPigType(String pigType) {
            this.pigType = pigType;
        }

        public Integer getSaleRecordId() {
            return saleRecordId;
        }

        public void setSaleRecordId(Integer saleRecordId) {
            this.saleRecordId = saleRecordId;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public Integer getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(Integer pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public Integer getCountNum() {
            return countNum;
        }

        public void setCountNum(Integer countNum) {
            this.countNum = countNum;
        }

        public String getAvgWeight() {
            return avgWeight;
        }

        public void setAvgWeight(String avgWeight) {
            this.avgWeight = avgWeight;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public Long getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(Long handleTime) {
            this.handleTime = handleTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Integer getPigSex() {
            return pigSex;
        }

        public void setPigSex(Integer pigSex) {
            this.pigSex = pigSex;
        }

        public String getBreed() {
            return breed;
        }

        public void setBreed(String breed) {
            this.breed = breed;
        }
    }
}
