/*
 * Has the same shape as SemenListBean: a code and a desc String and a list of ResourceBean records
 * with the same field names, kept and returned unchanged by plain setters and getters. The
 * difference lies in the record types: pigpenNum and the six semen quality fields are declared as
 * Object. Whatever value ends up in them is stored with no type, and each getter hands it back as
 * Object. A reader must test with instanceof or call toString before use, and a null stays null.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class SemenRecordDayBean {

    private String code;
    private String desc;
    /**
     * Null until set; the getter returns this same list rather than a copy.
     */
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

    /**
     * Holds the same eighteen fields as SemenListBean.ResourceBean, with names matching one to
     * one, but seven of them need a cast or a toString here because they are typed Object.
     */
    public static class ResourceBean {

        private int semenRecordId;
        private String pigfarmId;
        private String earNum;
        private String earLackNum;
        private String quantity;
        private String vitality;
        private String copies;
        private String comment;
        /**
         * A primitive long, so an unset value reads as 0 rather than null.
         */
        private long createTime;
        /**
         * Typed Object while pigpenName and pigpenId beside it are Strings. Calling toString on it
         * when it is null throws a NullPointerException, whereas String.valueOf returns the text
         * "null".
         */
        private Object pigpenNum;
        private String pigpenName;
        private String pigpenId;
        /**
         * The six quality fields from here down share the Object type, so comparing one with a
         * String through equals is false unless the stored value is itself an equal String.
         */
        private Object semenColor;
        private Object semenOdour;
        private Object semenMalformation;
        private Object semenDensity;
        private Object semenGrade;
        private Object semenStandard;

        public int getSemenRecordId() {
            return semenRecordId;
        }

        public void setSemenRecordId(int semenRecordId) {
            this.semenRecordId = semenRecordId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getEarLackNum() {
            return earLackNum;
        }

        public void setEarLackNum(String earLackNum) {
            this.earLackNum = earLackNum;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getVitality() {
            return vitality;
        }

        public void setVitality(String vitality) {
            this.vitality = vitality;
        }

        public String getCopies() {
            return copies;
        }

        public void setCopies(String copies) {
            this.copies = copies;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the raw Object; a cast to String fails with a ClassCastException if the stored
         * value has another type.
         */
        public Object getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(Object pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public Object getSemenColor() {
            return semenColor;
        }

        public void setSemenColor(Object semenColor) {
            this.semenColor = semenColor;
        }

        public Object getSemenOdour() {
            return semenOdour;
        }

        public void setSemenOdour(Object semenOdour) {
            this.semenOdour = semenOdour;
        }

        public Object getSemenMalformation() {
            return semenMalformation;
        }

        public void setSemenMalformation(Object semenMalformation) {
            this.semenMalformation = semenMalformation;
        }

        public Object getSemenDensity() {
            return semenDensity;
        }

        public void setSemenDensity(Object semenDensity) {
            this.semenDensity = semenDensity;
        }

        public Object getSemenGrade() {
            return semenGrade;
        }

        public void setSemenGrade(Object semenGrade) {
            this.semenGrade = semenGrade;
        }

        public Object getSemenStandard() {
            return semenStandard;
        }

        public void setSemenStandard(Object semenStandard) {
            this.semenStandard = semenStandard;
        }
    }
}
