/*
 * Holds a list result with three string fields (code, count, desc) and a list of ListBean records,
 * plus a separate small BreedsBean pairing a pigId string with a breedTime string. ListBean
 * carries text and numeric fields with one getter and one setter each. Nothing here validates,
 * converts or links the fields to one another. Unset String and List fields read as null and
 * numeric fields read as 0.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class PregnantListBean {

    private String code;
    /**
     * count is text, not an int, so comparing it with getResource().size() needs Integer.parseInt
     * first, which throws NumberFormatException on non-numeric text; nothing here keeps the two in
     * step.
     */
    private String count;
    private String desc;
    /**
     * Stored and returned by reference, so changes made through the returned list show up in this
     * object; the field is null until setResource runs.
     */
    private List<ListBean> resource;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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

    public List<ListBean> getResource() {
        return resource;
    }

    public void setResource(List<ListBean> resource) {
        this.resource = resource;
    }

    /**
     * Times come in two forms: startTime, endTime and cspResultTime are primitive longs (0 when
     * unset), while breedFirstTime and breedTime are strings (null when unset). Code that sorts or
     * compares them must first convert one form to the other.
     */
    public static class ListBean {

        private String parity;
        private String pigpenNum;
        private String pigpenName;
        /**
         * pigStatus, state and cspResult are plain ints with no range check, so any int passed to
         * a setter is kept as is, and an unset one reads as 0.
         */
        private int pigStatus;
        private String earLackNum;
        private long startTime;
        private String earNum;
        private int state;
        private String sourcePigpenName;
        /**
         * breedTimes is held as an int while boarNums is free text, and no setter checks one
         * against the other.
         */
        private int breedTimes;
        /**
         * pigfarmId is a String here, unlike the int pigfarmId in PorkerInRecordBean, so matching
         * records across the two needs a conversion such as String.valueOf.
         */
        private String pigfarmId;
        private String sourcePigpenNum;
        private String breedFirstTime;
        private String breedTime;
        private long endTime;
        private String cspId;
        private long cspResultTime;
        private int  cspResult;
        private String comment;
        private String boarNums;

        public String getParity() {
            return parity;
        }

        public void setParity(String parity) {
            this.parity = parity;
        }

        public String getCspId() {
            return cspId;
        }

        public void setCspId(String cspId) {
            this.cspId = cspId;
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

        public int getPigStatus() {
            return pigStatus;
        }

        public void setPigStatus(int pigStatus) {
            this.pigStatus = pigStatus;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getSourcePigpenNum() {
            return sourcePigpenNum;
        }

        public void setSourcePigpenNum(String sourcePigpenNum) {
            this.sourcePigpenNum = sourcePigpenNum;
        }

        public String getSourcePigpenName() {
            return sourcePigpenName;
        }

        public void setSourcePigpenName(String sourcePigpenName) {
            this.sourcePigpenName = sourcePigpenName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getBreedTimes() {
            return breedTimes;
        }

        public void setBreedTimes(int breedTimes) {
            this.breedTimes = breedTimes;
        }

        public String getBreedTime() {
            return breedTime;
        }

        public void setBreedTime(String breedTime) {
            this.breedTime = breedTime;
        }

        public String getBreedFirstTime() {
            return breedFirstTime;
        }

        public void setBreedFirstTime(String breedFirstTime) {
            this.breedFirstTime = breedFirstTime;
        }

        public String getBoarNums() {
            return boarNums;
        }

        public void setBoarNums(String boarNums) {
            this.boarNums = boarNums;
        }

        public long getCspResultTime() {
            return cspResultTime;
        }

        public void setCspResultTime(long cspResultTime) {
            this.cspResultTime = cspResultTime;
        }

        public int getCspResult() {
            return cspResult;
        }

        public void setCspResult(int cspResult) {
            this.cspResult = cspResult;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }

    /**
     * BreedsBean's two fields have no access modifier, so code in this same package can read and
     * write them directly without going through the getters and setters. Both fields are null
     * until set.
     */
    public static class BreedsBean{
        String pigId;
        String breedTime;

        public String getPigId() {
            return pigId;
        }

        public void setPigId(String pigId) {
            this.pigId = pigId;
        }

        public String getBreedTime() {
            return breedTime;
        }

        public void setBreedTime(String breedTime) {
            this.breedTime = breedTime;
        }
    }
}
