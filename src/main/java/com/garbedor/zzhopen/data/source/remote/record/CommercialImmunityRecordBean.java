/*
 * Carries one server reply of immunity records: a code, a desc and a list of ResourceBean rows,
 * each naming a pen or ear number, a drug, counts and a use time. Only useTime is not a String, so
 * counts and quantity need parsing before arithmetic. The class holds data through plain accessors
 * and checks nothing.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.ArrayList;

public class CommercialImmunityRecordBean {

    private String code;
    private String desc;
    /**
     * Null until setResource is called, so callers must check it before iterating.
     */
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

    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        private String pigfarmId;
        /**
         * nums, pigCount and quantity are three separate strings; nothing here ties them together,
         * so a derived value such as quantity per pig needs parsing and a zero check on pigCount.
         */
        private String nums;
        private String pigpenId;
        /**
         * A boxed Long, so a row without a use time returns null and unboxing it to long throws
         * NullPointerException.
         */
        private Long useTime;
        private String pigpenName;
        private String earNum;
        private String drugName;
        private String pigCount;
        private String quantity;
        /**
         * pigType is a String here, while StockNumBean holds pigType as an int.
         */
        private String pigType;

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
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

        public String getPigCount() {
            return pigCount;
        }

        public void setPigCount(String pigCount) {
            this.pigCount = pigCount;
        }

        public Long getUseTime() {
            return useTime;
        }

        public void setUseTime(Long useTime) {
            this.useTime = useTime;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getPigType() {
            return pigType;
        }

        public void setPigType(String pigType) {
            this.pigType = pigType;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }
    }
}
