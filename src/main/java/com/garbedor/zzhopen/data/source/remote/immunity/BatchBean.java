/*
 * Holds the decoded reply of a batch listing: a status code, a description and a list of resource
 * entries. Each entry ties a batch number to a farm, a drug and a validity string. All members are
 * plain mutable fields with getters and setters and no validation.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

public class BatchBean {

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

    public static class ResourceBean {

        /**
         * The ids are primitive ints, so any id left out of the reply defaults to 0.
         */
        private int drugReId;
        private int pigfarmId;
        private String batchNum;
        /**
         * Kept as a String, so arithmetic on it needs parsing first, and parsing fails on empty or
         * non-numeric text.
         */
        private String nums;
        private int drugId;
        /**
         * Stored as raw text; no date parsing happens in this class.
         */
        private String validity;
        /**
         * Declared as Object, unlike the String drugName in other beans of this package, so its
         * runtime type must be checked before use.
         */
        private Object drugName;

        public int getDrugReId() {
            return drugReId;
        }

        public void setDrugReId(int drugReId) {
            this.drugReId = drugReId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public int getDrugId() {
            return drugId;
        }

        public void setDrugId(int drugId) {
            this.drugId = drugId;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public Object getDrugName() {
            return drugName;
        }

        public void setDrugName(Object drugName) {
            this.drugName = drugName;
        }
    }
}
