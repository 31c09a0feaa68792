/*
 * Holds a code/desc pair and a list of ListBean records under a field named list rather than
 * resource, so readers call getList instead of getResource. Each ListBean is a flat record of ear,
 * pen, timing and litter fields with plain get/set pairs and no logic. Its values mix primitives,
 * boxed types and Strings, which decides how unset fields read back.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.List;

public class DeliverRecordBean {


    private String code;
    private String desc;
    /**
     * Stored by reference as given, and getList returns the same list. It is null until setList
     * runs.
     */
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

    /**
     * The primitive fields (ldrSowId, isDeliver, startTime, endTime, healthyPiglets, malformation,
     * weakPiglets) read 0 when never set. yieldTime is a boxed Long and reads null instead.
     */
    public static class ListBean {


        private String pigpenNum;
        private int ldrSowId;
        private String earNum;
        private String earLackNum;
        /**
         * isDeliver is an int while isopen below is a String, so tests on the first use numeric
         * comparison and tests on the second use equals. For example, an unset isDeliver reads 0
         * and an unset isopen reads null.
         */
        private int isDeliver;
        private String pigpenName;
        private String pigfarmId;
        private String ldrId;
        /**
         * startTime and endTime are primitive longs, so an unset value is 0 rather than null. A
         * caller computing endTime - startTime on a record where only startTime was set, say to
         * 1000, gets 0 - 1000 = -1000.
         */
        private long startTime;
        private long endTime;
        private String state;
        /**
         * breedTime and breedFirstTime are Strings while startTime, endTime and yieldTime are
         * numbers, so comparing these times needs a parse or conversion step first.
         */
        private String breedTime;
        private String breedFirstTime;
        /**
         * This is a boxed Long, so assigning getYieldTime() to a long while it is null throws
         * NullPointerException. Check for null first.
         */
        private Long yieldTime;
        private String parity;
        /**
         * Litter counts are split by type: pigletTotal, pigletOut, stillbirth and mummy are
         * Strings, while healthyPiglets, malformation and weakPiglets are ints. Arithmetic across
         * them, such as setting pigletTotal "10" beside healthyPiglets 8 + malformation 1 +
         * weakPiglets 1, needs Integer.parseInt on the strings, and that call throws
         * NumberFormatException for null or non-numeric text.
         */
        private String pigletTotal;
        private String pigletOut;
        private String stillbirth;
        private String mummy;
        private int healthyPiglets;
        private int malformation;
        private int weakPiglets;
        private String boarNums;
        private String birthWeight;
        private String comment;
        private String birthProcess;
        private String isopen;

        public String getIsopen() {
            return isopen;
        }

        public void setIsopen(String isopen) {
            this.isopen = isopen;
        }

        public String getBirthProcess() {
            return birthProcess;
        }

        public void setBirthProcess(String birthProcess) {
            this.birthProcess = birthProcess;
        }

        public int getIsDeliver() {
            return isDeliver;
        }

        public void setIsDeliver(int isDeliver) {
            this.isDeliver = isDeliver;
        }

        public int getLdrSowId() {
            return ldrSowId;
        }

        public void setLdrSowId(int ldrSowId) {
            this.ldrSowId = ldrSowId;
        }

        public String getLdrId() {
            return ldrId;
        }

        public void setLdrId(String ldrId) {
            this.ldrId = ldrId;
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

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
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

        public Long getYieldTime() {
            return yieldTime;
        }

        public void setYieldTime(Long yieldTime) {
            this.yieldTime = yieldTime;
        }

        public String getParity() {
            return parity;
        }

        public void setParity(String parity) {
            this.parity = parity;
        }

        public String getPigletTotal() {
            return pigletTotal;
        }

        public void setPigletTotal(String pigletTotal) {
            this.pigletTotal = pigletTotal;
        }

        public String getPigletOut() {
            return pigletOut;
        }

        public void setPigletOut(String pigletOut) {
            this.pigletOut = pigletOut;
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

        public int getHealthyPiglets() {
            return healthyPiglets;
        }

        public void setHealthyPiglets(int healthyPiglets) {
            this.healthyPiglets = healthyPiglets;
        }

        public int getMalformation() {
            return malformation;
        }

        public void setMalformation(int malformation) {
            this.malformation = malformation;
        }

        public int getWeakPiglets() {
            return weakPiglets;
        }

        public void setWeakPiglets(int weakPiglets) {
            this.weakPiglets = weakPiglets;
        }

        public String getBoarNums() {
            return boarNums;
        }

        public void setBoarNums(String boarNums) {
            this.boarNums = boarNums;
        }

        public String getBirthWeight() {
            return birthWeight;
        }

        public void setBirthWeight(String birthWeight) {
            this.birthWeight = birthWeight;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
