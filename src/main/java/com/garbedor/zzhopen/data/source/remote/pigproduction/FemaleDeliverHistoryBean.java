/*
 * Carries a code, a description and a list of records for a sow: breeding, result, birth and care
 * times, several int counters, parity, and litter counts split by outcome. Most numeric fields are
 * primitive ints that read 0 until set, while breedResult and pigStatus are boxed Integers that
 * read null until set. The getters and setters only store and return values, with no checks.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class FemaleDeliverHistoryBean {

    private String code;
    private String desc;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int breedId;
        private String pigId;
        private String pigfarmId;
        private String earNum;
        /**
         * All the time fields here are Strings with no format enforced, so compare them only after
         * parsing.
         */
        private String breedTime;
        private String breedResultTime;
        private String birthTime;
        private String careTime;
        /**
         * cspDate, lactation and emptyDate are ints stored as given; nothing here computes them
         * from the time strings.
         */
        private int cspDate;
        private int lactation;
        private int emptyDate;
        /**
         * Each litter count is stored separately; a record with healthyPiglets 9, weakPiglets 1
         * and malformation 0 keeps those three values, but nothing sums them into aliveTotal or
         * checks that aliveTotal is no larger than total.
         */
        private int total;
        private int aliveTotal;
        private int healthyPiglets;
        private int weakPiglets;
        private int malformation;
        private int mummy;
        private int stillbirth;

        private int parity;

        /**
         * The field is boxed so that an absent result is null rather than 0; int r =
         * getBreedResult() unboxes it and throws NullPointerException when it is null.
         */
        private Integer breedResult;


        /**
         * pigStatus follows the same null-versus-0 rule as breedResult.
         */
        private Integer pigStatus;

        public String getBreedResultTime() {
            return breedResultTime;
        }

        public void setBreedResultTime(String breedResultTime) {
            this.breedResultTime = breedResultTime;
        }

        /**
         * The boxed value is returned as is; comparing it with == to an int literal also unboxes
         * it, so check for null first.
         */
        public Integer getBreedResult() {
            return breedResult;
        }

        public void setBreedResult(Integer breedResult) {
            this.breedResult = breedResult;
        }

        public Integer getPigStatus() {
            return pigStatus;
        }

        public void setPigStatus(Integer pigStatus) {
            this.pigStatus = pigStatus;
        }


        public int getBreedId() {
            return breedId;
        }

        public void setBreedId(int breedId) {
            this.breedId = breedId;
        }

        public String getPigId() {
            return pigId;
        }

        public void setPigId(String pigId) {
            this.pigId = pigId;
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

        public int getParity() {
            return parity;
        }

        public void setParity(int parity) {
            this.parity = parity;
        }

        public String getBreedTime() {
            return breedTime;
        }

        public void setBreedTime(String breedTime) {
            this.breedTime = breedTime;
        }

        public String getBirthTime() {
            return birthTime;
        }

        public void setBirthTime(String birthTime) {
            this.birthTime = birthTime;
        }

        public String getCareTime() {
            return careTime;
        }

        public void setCareTime(String careTime) {
            this.careTime = careTime;
        }

        public int getCspDate() {
            return cspDate;
        }

        public void setCspDate(int cspDate) {
            this.cspDate = cspDate;
        }

        public int getLactation() {
            return lactation;
        }

        public void setLactation(int lactation) {
            this.lactation = lactation;
        }

        public int getEmptyDate() {
            return emptyDate;
        }

        public void setEmptyDate(int emptyDate) {
            this.emptyDate = emptyDate;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getAliveTotal() {
            return aliveTotal;
        }

        public void setAliveTotal(int aliveTotal) {
            this.aliveTotal = aliveTotal;
        }

        public int getStillbirth() {
            return stillbirth;
        }

        public void setStillbirth(int stillbirth) {
            this.stillbirth = stillbirth;
        }

        public int getMummy() {
            return mummy;
        }

        public void setMummy(int mummy) {
            this.mummy = mummy;
        }

        public int getHealthyPiglets() {
            return healthyPiglets;
        }

        public void setHealthyPiglets(int healthyPiglets) {
            this.healthyPiglets = healthyPiglets;
        }

        public int getWeakPiglets() {
            return weakPiglets;
        }

        public void setWeakPiglets(int weakPiglets) {
            this.weakPiglets = weakPiglets;
        }

        public int getMalformation() {
            return malformation;
        }

        public void setMalformation(int malformation) {
            this.malformation = malformation;
        }
    }
}
