/*
 * Holds the parsed reply of ProductionSortService.getHouseSortData: code and desc strings plus a
 * resource list of per-pigpen rows. Each ListBean row has the same twenty fields as the nested
 * records in ProductionSortBean, with birthWeight, pigletBatch and outWeight all typed String,
 * plus an itemType. Rows implement the adapter library's MultiItemEntity, so a multi-type list
 * adapter calls getItemType() on each row to choose its layout. TEXT and IMG are the two type
 * values named here for that.
 */
package com.garbedor.zzhopen.data.source.remote.sort;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SpecificSortBean {

    private String code;
    private String desc;
    /**
     * resource is null before setResource runs or when the reply has no list. The getter hands
     * back the same List without copying, so changes made through it alter this bean.
     */
    private List<ListBean> resource;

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

    public List<ListBean> getResource() {
        return resource;
    }

    public void setResource(List<ListBean> resource) {
        this.resource = resource;
    }

    /**
     * A row in the ranking list, which a multi-type adapter can show directly because it
     * implements MultiItemEntity.
     */
    public static class ListBean implements MultiItemEntity {

        //列表项类型
        public static final int TEXT = 1;
        /**
         * TEXT (1) and IMG (2) are the only item types given names here, and the class never
         * checks itemType against them.
         */
        public static final int IMG = 2;


        /**
         * rankYear and rankMonth are ints, while the request sends them as Strings, so comparing a
         * row to its request needs a conversion.
         */
        private int rankYear;
        private int rankMonth;
        private String pigpenId;
        private String pigpenName;
        /**
         * rankValue and rankId are primitives, so an absent value reads as 0 and cannot be told
         * apart from a real 0.
         */
        private int rankValue;
        private int rankId;
        private String pigfarmId;
        private String surRate;
        private int als;
        private int weaningNum;
        private String weaning;
        /**
         * Unlike the nested records in ProductionSortBean, all three weight and batch fields in
         * this row are plain Strings, so no instanceof checks are needed, only null checks.
         */
        private String birthWeight;
        private String pigletBatch;
        private int sowNums;
        private int allNums;
        private int outNums;
        private String outWeight;
        /**
         * Kept as the raw strings received, and not parsed or ordered.
         */
        private String startTime;
        private String endTime;
        private int pigpenType;
        /**
         * itemType holds 0 until the deserializer or setItemType assigns it. 0 equals neither TEXT
         * nor IMG, so a row must be tagged before an adapter that keys layouts on those values can
         * place it.
         */
        private int itemType;

        public int getRankId() {
            return rankId;
        }

        public void setRankId(int rankId) {
            this.rankId = rankId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getRankYear() {
            return rankYear;
        }

        public void setRankYear(int rankYear) {
            this.rankYear = rankYear;
        }

        public int getRankMonth() {
            return rankMonth;
        }

        public void setRankMonth(int rankMonth) {
            this.rankMonth = rankMonth;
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

        public int getRankValue() {
            return rankValue;
        }

        public void setRankValue(int rankValue) {
            this.rankValue = rankValue;
        }

        public String getSurRate() {
            return surRate;
        }

        public void setSurRate(String surRate) {
            this.surRate = surRate;
        }

        public int getAls() {
            return als;
        }

        public void setAls(int als) {
            this.als = als;
        }

        public int getWeaningNum() {
            return weaningNum;
        }

        public void setWeaningNum(int weaningNum) {
            this.weaningNum = weaningNum;
        }

        public String getWeaning() {
            return weaning;
        }

        public void setWeaning(String weaning) {
            this.weaning = weaning;
        }

        public String getBirthWeight() {
            return birthWeight;
        }

        public void setBirthWeight(String birthWeight) {
            this.birthWeight = birthWeight;
        }

        public String getPigletBatch() {
            return pigletBatch;
        }

        public void setPigletBatch(String pigletBatch) {
            this.pigletBatch = pigletBatch;
        }

        public int getSowNums() {
            return sowNums;
        }

        public void setSowNums(int sowNums) {
            this.sowNums = sowNums;
        }

        public int getAllNums() {
            return allNums;
        }

        public void setAllNums(int allNums) {
            this.allNums = allNums;
        }

        public int getOutNums() {
            return outNums;
        }

        public void setOutNums(int outNums) {
            this.outNums = outNums;
        }

        public String getOutWeight() {
            return outWeight;
        }

        public void setOutWeight(String outWeight) {
            this.outWeight = outWeight;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getPigpenType() {
            return pigpenType;
        }

        public void setPigpenType(int pigpenType) {
            this.pigpenType = pigpenType;
        }

        /**
         * Satisfies MultiItemEntity by returning the stored itemType unchanged; the adapter uses
         * this value as the row's layout key.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Accepts any int without checking it against TEXT or IMG.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
