/*
 * Envelope of code, desc and a list of ResourceBean records, each a wide flat record for one
 * breeding entry. A record holds text ids and times, int counts of piglet outcomes and fostering,
 * and the pen before and after breeding. Every member is a plain accessor. Nothing computes
 * totals, checks that counts agree or parses the time strings, so any relation between fields
 * depends entirely on the code that fills and reads them.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class BreedRecordBean {

    private String code;
    private String desc;
    /**
     * Null until set; the getter gives back the stored list itself rather than a copy.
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

    public static class ResourceBean {

        /**
         * pigId, pigpenId and pigfarmId are all Strings here, while CommercialPigListBean keeps
         * pigpenId as an int, so matching pens across the two beans needs a conversion.
         */
        private String pigId;
        private String pigpenName;
        private String pigpenId;
        /**
         * careTime, breedResultTime, breedTime, startTime and birthTime are all text, and no
         * format for them is fixed in this class.
         */
        private String careTime;
        private String breedResultTime;
        /**
         * Primitive int fields default to 0, so a missing count reads the same as a real count of
         * zero.
         */
        private int lactation;
        private String breedTime;
        private String fosterInInfo;
        private int weakPiglets;
        private int pigStatus;
        /**
         * total, aliveTotal, stillbirth, mummy, healthyPiglets, weakPiglets and malformation are
         * independent fields. Nothing here ties them together, so for example aliveTotal plus
         * stillbirth plus mummy need not equal total unless the filler made it so.
         */
        private int total;
        private int cspDate;
        private int emptyDate;
        private String pigfarmId;
        private int parity;
        /**
         * fosterOut and fosterIn are counts, while fosterOutInfo and fosterInInfo are separate
         * text; no code here ties a count to its text.
         */
        private int fosterOut;
        private String boarNum;
        private int breedResult;
        private int aliveTotal;
        private String earNum;
        private String startTime;
        /**
         * allWeight is text, so summing or comparing weights needs parsing, and parsing throws
         * NumberFormatException on empty or non-numeric values.
         */
        private String allWeight;
        /**
         * breedAfterPigpenId is typed Object while breedAfterPigpenName is a String, so callers
         * must check the id's runtime type before using it.
         */
        private Object breedAfterPigpenId;
        private String fosterOutInfo;
        private int breedId;
        private int healthyPiglets;
        private int fosterIn;
        private int mummy;
        private int stillbirth;
        private String birthTime;
        private String breedAfterPigpenName;
        private int malformation;

        //猪舍的类型
        private String pigpenType;

        /**
         * pigpenType is free text with no fixed set of values defined here, and it is null until
         * set.
         */
        public String getPigpenType() {
            return pigpenType;
        }

        public void setPigpenType(String pigpenType) {
            this.pigpenType = pigpenType;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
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

        public String getBoarNum() {
            return boarNum;
        }

        public void setBoarNum(String boarNum) {
            this.boarNum = boarNum;
        }

        public int getPigStatus() {
            return pigStatus;
        }

        public void setPigStatus(int pigStatus) {
            this.pigStatus = pigStatus;
        }

        public int getBreedResult() {
            return breedResult;
        }

        public void setBreedResult(int breedResult) {
            this.breedResult = breedResult;
        }

        /**
         * Returns the Object exactly as stored, uncast.
         */
        public Object getBreedAfterPigpenId() {
            return breedAfterPigpenId;
        }

        public void setBreedAfterPigpenId(Object breedAfterPigpenId) {
            this.breedAfterPigpenId = breedAfterPigpenId;
        }

        public String getBreedAfterPigpenName() {
            return breedAfterPigpenName;
        }

        public void setBreedAfterPigpenName(String breedAfterPigpenName) {
            this.breedAfterPigpenName = breedAfterPigpenName;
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

        /**
         * emptyDate, cspDate and lactation are ints with no unit fixed in this class, and 0 is
         * also their unset value.
         */
        public int getEmptyDate() {
            return emptyDate;
        }

        public void setEmptyDate(int emptyDate) {
            this.emptyDate = emptyDate;
        }

        public String getAllWeight() {
            return allWeight;
        }

        public void setAllWeight(String allWeight) {
            this.allWeight = allWeight;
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

        public String getBreedResultTime() {
            return breedResultTime;
        }

        public void setBreedResultTime(String breedResultTime) {
            this.breedResultTime = breedResultTime;
        }

        public int getFosterIn() {
            return fosterIn;
        }

        public void setFosterIn(int fosterIn) {
            this.fosterIn = fosterIn;
        }

        public int getFosterOut() {
            return fosterOut;
        }

        public void setFosterOut(int fosterOut) {
            this.fosterOut = fosterOut;
        }

        public String getFosterInInfo() {
            return fosterInInfo;
        }

        public void setFosterInInfo(String fosterInInfo) {
            this.fosterInInfo = fosterInInfo;
        }

        public String getFosterOutInfo() {
            return fosterOutInfo;
        }

        public void setFosterOutInfo(String fosterOutInfo) {
            this.fosterOutInfo = fosterOutInfo;
        }

    }
}
