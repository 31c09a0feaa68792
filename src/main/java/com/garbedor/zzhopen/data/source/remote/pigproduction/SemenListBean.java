/*
 * Holds one reply made of two text values, code and desc, plus a list of ResourceBean records.
 * Each record is a flat set of per-record fields such as pen, ear number, quantity, vitality and
 * semen grade. The outer class and the nested class only store and return what they are given: no
 * method checks, converts or copies anything. A caller that sets a list and later changes it
 * therefore changes what getResource returns. Every record value except the id and createTime is a
 * String, so any number inside one has to be parsed by whoever reads it.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class SemenListBean {

    private String code;
    private String desc;
    /**
     * Stays null until setResource is called; nothing here replaces a null with an empty list, so
     * check for null before iterating.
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

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it alters this
     * bean.
     */
    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * One record; its only numeric fields are semenRecordId and createTime, and both read as 0
     * when never set, which cannot be told apart from a real zero.
     */
    public static class ResourceBean {

        private int semenRecordId;
        private String pigfarmId;
        private String earNum;
        private String earLackNum;
        /**
         * Quantity, vitality and copies are Strings, so comparing or adding them needs a parse
         * step, and Integer.parseInt or Double.parseDouble throw on null or on text that is not a
         * number.
         */
        private String quantity;
        private String vitality;
        private String copies;
        private String comment;
        /**
         * A primitive long, so an unset value reads as 0 rather than null.
         */
        private long createTime;
        /**
         * Unlike the same fields in SemenRecordDayBean.ResourceBean, which are Objects, pigpenNum
         * and the six semen quality fields below are typed as String here.
         */
        private String pigpenNum;
        private String pigpenName;
        private String pigpenId;
        private String semenColor;
        private String semenOdour;
        private String semenMalformation;
        private String semenDensity;
        private String semenGrade;
        private String semenStandard;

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

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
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

        public String getSemenColor() {
            return semenColor;
        }

        public void setSemenColor(String semenColor) {
            this.semenColor = semenColor;
        }

        public String getSemenOdour() {
            return semenOdour;
        }

        public void setSemenOdour(String semenOdour) {
            this.semenOdour = semenOdour;
        }

        public String getSemenMalformation() {
            return semenMalformation;
        }

        public void setSemenMalformation(String semenMalformation) {
            this.semenMalformation = semenMalformation;
        }

        public String getSemenDensity() {
            return semenDensity;
        }

        public void setSemenDensity(String semenDensity) {
            this.semenDensity = semenDensity;
        }

        public String getSemenGrade() {
            return semenGrade;
        }

        public void setSemenGrade(String semenGrade) {
            this.semenGrade = semenGrade;
        }

        public String getSemenStandard() {
            return semenStandard;
        }

        public void setSemenStandard(String semenStandard) {
            this.semenStandard = semenStandard;
        }
    }
}
