/*
 * Holds a decoded reply that lists record entries. Each entry has an amount, counts and a residue
 * figure, a numeric ioTime, a pen name, a batch number, an account and drug details. Every value
 * except ioTime is a String, so arithmetic on amount, nums, drNums or residueNum needs parsing
 * first, and parsing fails on empty or non-numeric text.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

public class ImmunityOutRecordDataBean {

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
         * Stored as delivered text; this class does no unit conversion and no numeric check.
         */
        private String amount;
        /**
         * ioTime is the only primitive field, so it reads as 0 rather than null when the reply
         * leaves it out.
         */
        private long ioTime;
        private String notes;
        private String pigpenName;
        private String batchNum;
        /**
         * drNums, nums and residueNum are separate Strings; this class never relates them to one
         * another or to amount.
         */
        private String drNums;
        /**
         * The accessors for this field are named getUAccount and setUAccount, with the u
         * capitalised.
         */
        private String uAccount;
        private String specs;
        private String firm;
        /**
         * Stored as delivered; nothing here recomputes it from amount or nums.
         */
        private String residueNum;
        private String drugName;
        /**
         * A raw String with no date parsing in this class, so comparisons on it are textual.
         */
        private String validity;
        private String nums;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public long getIoTime() {
            return ioTime;
        }

        public void setIoTime(long ioTime) {
            this.ioTime = ioTime;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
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

        public String getDrNums() {
            return drNums;
        }

        public void setDrNums(String drNums) {
            this.drNums = drNums;
        }

        public String getUAccount() {
            return uAccount;
        }

        public void setUAccount(String uAccount) {
            this.uAccount = uAccount;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public String getResidueNum() {
            return residueNum;
        }

        public void setResidueNum(String residueNum) {
            this.residueNum = residueNum;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }
}
