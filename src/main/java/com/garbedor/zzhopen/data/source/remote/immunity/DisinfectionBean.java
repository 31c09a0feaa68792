/*
 * Holds a decoded reply made of a status code, a description and resource entries. Each entry has
 * a drug, a firm, a quantity, a day count and several type codes. The nested bean is a mutable
 * holder with no validation. Its type fields are raw ints with no mapping to named constants here,
 * so their meaning lives with whatever code reads them.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

public class DisinfectionBean {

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
         * proType, vacType and proPigType are bare int codes; an omitted code reads as 0, which
         * cannot be told apart from a real code 0.
         */
        private int proType;
        private String firm;
        private int vacType;
        /**
         * Kept as a String, so any arithmetic on it needs parsing first.
         */
        private String quantity;
        private int proPigType;
        /**
         * Unlike the other type fields, this one is a String, so it is compared as text and not as
         * a number.
         */
        private String proAreaType;
        /**
         * This is an ordinary instance field with accessors, not a static final long constant, so
         * it is read and written like any other value and plays no part in Java serialization.
         */
        private int serialVersionUID;
        private int drugVacProId;
        /**
         * Held as a long, so large numeric timestamps fit without int overflow.
         */
        private long createTime;
        private int pigfarmId;
        private String drugName;
        /**
         * A primitive int day count that reads as 0 when the reply leaves it out.
         */
        private int days;
        private int drugId;
        /**
         * An int flag that reads as 0 when absent; nothing here limits it to 0 or 1.
         */
        private int isDel;

        public int getProType() {
            return proType;
        }

        public void setProType(int proType) {
            this.proType = proType;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public int getProPigType() {
            return proPigType;
        }

        public void setProPigType(int proPigType) {
            this.proPigType = proPigType;
        }

        public String getProAreaType() {
            return proAreaType;
        }

        public void setProAreaType(String proAreaType) {
            this.proAreaType = proAreaType;
        }

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public int getVacType() {
            return vacType;
        }

        public void setVacType(int vacType) {
            this.vacType = vacType;
        }

        public int getSerialVersionUID() {
            return serialVersionUID;
        }

        public void setSerialVersionUID(int serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public int getDrugVacProId() {
            return drugVacProId;
        }

        public void setDrugVacProId(int drugVacProId) {
            this.drugVacProId = drugVacProId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getDrugId() {
            return drugId;
        }

        public void setDrugId(int drugId) {
            this.drugId = drugId;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }
    }
}
