/*
 * Carries the reply of the drug usage record list that getUseImmunityList in ImmunityService
 * reads. It holds a code and desc, a pigType and ageDate at the top level, and a list of record
 * entries. It is a plain holder with getters and setters only; nothing here parses, checks or
 * converts values. Fields that are never set stay null, or 0 for the two long times. Unlike the
 * entries of ImmunityTypeBean, these entries are not Parcelable and cannot be put into a Bundle as
 * they stand.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.ArrayList;

public class UseImmunityRecordBean {

    private String code;
    private String desc;
    private String pigType;
    private String ageDate;
    /**
     * Null until setResource is called, so it may be null; check before iterating.
     */
    private ArrayList<ResourceBean> resource;

    public String getPigType() {
        return pigType;
    }

    public void setPigType(String pigType) {
        this.pigType = pigType;
    }

    public String getAgeDate() {
        return ageDate;
    }

    public void setAgeDate(String ageDate) {
        this.ageDate = ageDate;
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

    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * One usage record. Most values are kept as Strings, so counts such as nums and pigNums must
     * be parsed by the caller before any arithmetic. A String that cannot be parsed fails at that
     * point, not here.
     */
    public static class ResourceBean {

        private String drugUseRecordId;
        private String pigfarmId;
        private String pigpenId;
        private String pigpenName;
        private String pigNums;
        private String drugId;
        private String nums;
        private String operator;
        /**
         * useTime and createTime are the only numeric fields, held as long. This class does no
         * formatting, so display code must turn them into dates itself.
         */
        private long useTime;
        private long createTime;
        private String notes;
        private String drugName;
        private String drugBizName;
        private String drugType;
        private String specs;
        /**
         * Named useUnit here but useUnitName in ImmunityTypeBean.ResourceBean, so the two entry
         * types have differently named getters for their unit.
         */
        private String useUnit;
        private String firm;
        private String warning;
        /**
         * A String here, while ImmunityTypeBean.ResourceBean keeps isDel as an int. Checks on this
         * field must compare strings with equals, not integers with ==.
         */
        private String isDel;
        private String repertory;
        private String isUse;
        /**
         * Same name as the batchNum key that inputUseImmunity sends and getUseImmunityList filters
         * on.
         */
        private String batchNum;

        public String getIsUse() {
            return isUse;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getDrugUseRecordId() {
            return drugUseRecordId;
        }

        public void setDrugUseRecordId(String drugUseRecordId) {
            this.drugUseRecordId = drugUseRecordId;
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

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getPigNums() {
            return pigNums;
        }

        public void setPigNums(String pigNums) {
            this.pigNums = pigNums;
        }

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public long getUseTime() {
            return useTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugBizName() {
            return drugBizName;
        }

        public void setDrugBizName(String drugBizName) {
            this.drugBizName = drugBizName;
        }

        public String getDrugType() {
            return drugType;
        }

        public void setDrugType(String drugType) {
            this.drugType = drugType;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getUseUnit() {
            return useUnit;
        }

        public void setUseUnit(String useUnit) {
            this.useUnit = useUnit;
        }

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getRepertory() {
            return repertory;
        }

        public void setRepertory(String repertory) {
            this.repertory = repertory;
        }
    }
}
