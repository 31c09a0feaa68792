/*
 * Carries one server reply of breeding records: a code, a desc and a list of ResourceBean rows,
 * each with pen, ear number, parity, breeding, birth and care times, litter counts, a score and up
 * to three boar numbers. Every row field is a String, including ids, counts, times and scores, so
 * any sum, comparison or date handling must parse text and cope with null. The class only stores
 * values through plain accessors and checks nothing.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.ArrayList;

public class BreedingRecordBean {

    private String code;
    private String desc;
    /**
     * Null until setResource is called; unlike BoarSaleBean, no empty list is created, so callers
     * must check for null before iterating.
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

    /**
     * One record row; static, so it can be built without an outer BreedingRecordBean.
     */
    public static class ResourceBean {

        /**
         * The ids are strings here, while other beans in this package set hold pigfarmId and
         * pigpenId as ints or Integers, so values passed between them need conversion.
         */
        private String pigfarmId;
        private String breedResult;
        private String malformation;
        private String pigpenId;
        private String mummy;
        private String pigpenName;
        private String breedId;
        /**
         * No relation between total and aliveTotal, stillbirth, mummy or the piglet counts is
         * enforced here; each is an independent string, so a caller comparing, for example, total
         * "10" with aliveTotal "8" must parse both and handle null.
         */
        private String total;
        private String earNum;
        private String pigId;
        /**
         * Times are strings rather than longs, so their format is whatever the reply carries, and
         * sorting them as text only matches time order if that format allows it.
         */
        private String breedTime;
        private String parity;
        /**
         * birthTime, careTime and the other dates are set independently; nothing here orders them
         * or checks that one follows another.
         */
        private String birthTime;
        private String careTime;
        private String weakPiglets;
        private String healthyPiglets;
        private String startTime;
        /**
         * pigStatus and breedResult are status texts whose values are not listed in this class, so
         * code branching on them must match the exact strings the reply sends.
         */
        private String pigStatus;
        /**
         * cspDate, earlactation and emptyDate are stored exactly as received, with no parsing or
         * defaults.
         */
        private String cspDate;
        private String earlactation;
        private String emptyDate;
        private String aliveTotal;
        private String stillbirth;
        /**
         * breedAfterPigpenId and breedAfterPigpenName form a second pen pair beside pigpenId and
         * pigpenName; the two pairs are set separately and may differ.
         */
        private String breedAfterPigpenName;
        private String breedAfterPigpenId;
        /**
         * breedResultTime is kept apart from breedTime; neither is derived from the other.
         */
        private String breedResultTime;
        /**
         * Up to three boar numbers are held in boarNum, boarNum2 and boarNum3; any of them may be
         * null, so code listing them should skip missing ones rather than assume all three are
         * set.
         */
        private String boarNum;
        /**
         * breedScore is text, so ranking rows by score needs parsing; comparing "9" and "10" as
         * strings puts "10" first.
         */
        private String breedScore;
        private String boarNum2;
        private String boarNum3;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getBreedAfterPigpenId() {
            return breedAfterPigpenId;
        }

        public void setBreedAfterPigpenId(String breedAfterPigpenId) {
            this.breedAfterPigpenId = breedAfterPigpenId;
        }

        public String getBreedAfterPigpenName() {
            return breedAfterPigpenName;
        }

        public void setBreedAfterPigpenName(String breedAfterPigpenName) {
            this.breedAfterPigpenName = breedAfterPigpenName;
        }

        public String getBreedResultTime() {
            return breedResultTime;
        }

        public void setBreedResultTime(String breedResultTime) {
            this.breedResultTime = breedResultTime;
        }

        public String getBreedId() {
            return breedId;
        }

        public void setBreedId(String breedId) {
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

        public String getParity() {
            return parity;
        }

        public void setParity(String parity) {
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

        public String getPigStatus() {
            return pigStatus;
        }

        public void setPigStatus(String pigStatus) {
            this.pigStatus = pigStatus;
        }

        public String getBreedResult() {
            return breedResult;
        }

        public void setBreedResult(String breedResult) {
            this.breedResult = breedResult;
        }

        public String getCspDate() {
            return cspDate;
        }

        public void setCspDate(String cspDate) {
            this.cspDate = cspDate;
        }

        public String getEarlactation() {
            return earlactation;
        }

        public void setEarlactation(String earlactation) {
            this.earlactation = earlactation;
        }

        public String getEmptyDate() {
            return emptyDate;
        }

        public void setEmptyDate(String emptyDate) {
            this.emptyDate = emptyDate;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getAliveTotal() {
            return aliveTotal;
        }

        public void setAliveTotal(String aliveTotal) {
            this.aliveTotal = aliveTotal;
        }

        public String getStillbirth() {
            return stillbirth;
        }

        public void setStillbirth(String stillbirth) {
            this.stillbirth = stillbirth;
        }

        public String getMummy() {
            return mummy;
        }

        public void setMummy(String mummy) {
            this.mummy = mummy;
        }

        public String getHealthyPiglets() {
            return healthyPiglets;
        }

        public void setHealthyPiglets(String healthyPiglets) {
            this.healthyPiglets = healthyPiglets;
        }

        public String getWeakPiglets() {
            return weakPiglets;
        }

        public void setWeakPiglets(String weakPiglets) {
            this.weakPiglets = weakPiglets;
        }

        public String getMalformation() {
            return malformation;
        }

        public void setMalformation(String malformation) {
            this.malformation = malformation;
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

        public String getBoarNum() {
            return boarNum;
        }

        public void setBoarNum(String boarNum) {
            this.boarNum = boarNum;
        }

        public String getBreedScore() {
            return breedScore;
        }

        public void setBreedScore(String breedScore) {
            this.breedScore = breedScore;
        }

        public String getBoarNum2() {
            return boarNum2;
        }

        public void setBoarNum2(String boarNum2) {
            this.boarNum2 = boarNum2;
        }

        public String getBoarNum3() {
            return boarNum3;
        }

        public void setBoarNum3(String boarNum3) {
            this.boarNum3 = boarNum3;
        }
    }


}
