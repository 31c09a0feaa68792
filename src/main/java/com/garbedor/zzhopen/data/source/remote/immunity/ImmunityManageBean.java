/*
 * Holds a decoded reply that lists entries with a drug name, a firm, specs, a quantity, a warning,
 * repertory text, a day count and several int type codes. Some field declarations sit between
 * accessors: repertory follows the drugVacProId accessors, and drugName follows its own. Java
 * ignores where a field is declared, so every field belongs to the nested bean the same way. There
 * is no validation; absent values stay at their Java defaults.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

public class ImmunityManageBean {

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
         * Kept as a String, so any arithmetic on the quantity needs parsing first.
         */
        private String quantity;
        /**
         * An int flag that reads as 0 when absent; no check limits its range.
         */
        private int isDel;
        private int days;
        /**
         * Held as a long, so large numeric timestamps fit without int overflow.
         */
        private long createTime;
        private String drugBizName;
        /**
         * proType, drugType and proPigType are bare int codes that read as 0 when omitted, the
         * same as a real code 0.
         */
        private int proType;
        private String warning;
        private String firm;
        private int drugType;
        private int proPigType;
        private int pigfarmId;
        private int drugVacProId;
        private int drugId;
        private String specs;
        /**
         * Only a numeric unit is kept here, while DrugInfoBean carries both useUnitId and
         * useUnitName.
         */
        private int useUnit;

        public int getDrugVacProId() {
            return drugVacProId;
        }

        public void setDrugVacProId(int drugVacProId) {
            this.drugVacProId = drugVacProId;
        }

        /**
         * Kept as a String; numeric use needs parsing, which fails on empty or non-numeric text.
         */
        private String repertory;


        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getDrugId() {
            return drugId;
        }

        public void setDrugId(int drugId) {
            this.drugId = drugId;
        }

        public int getProPigType() {
            return proPigType;
        }

        public void setProPigType(int proPigType) {
            this.proPigType = proPigType;
        }

        public int getProType() {
            return proType;
        }

        public void setProType(int proType) {
            this.proType = proType;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }


        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        /**
         * Declared below its own accessors, which Java allows; it reads null until it is set or
         * filled from the reply.
         */
        private String drugName;

        /**
         * A separate String from drugName; neither name is derived from the other in this class.
         */
        public String getDrugBizName() {
            return drugBizName;
        }

        public void setDrugBizName(String drugBizName) {
            this.drugBizName = drugBizName;
        }

        public int getDrugType() {
            return drugType;
        }

        public void setDrugType(int drugType) {
            this.drugType = drugType;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public int getUseUnit() {
            return useUnit;
        }

        public void setUseUnit(int useUnit) {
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

        public String getRepertory() {
            return repertory;
        }

        public void setRepertory(String repertory) {
            this.repertory = repertory;
        }
    }
}
