/*
 * Holds a code and a desc String and a list of ListBean rows. Each row describes one sow entry
 * with ear numbers, a pen, start, end and yield times, a parity and litter counts. Getters and
 * setters store and return values unchanged; nothing validates, converts or copies, including the
 * list. Counts come in two types within the same row: four are Strings and three are ints. Code
 * that totals or checks them has to convert the Strings first, and a null or non-numeric String
 * makes Integer.parseInt throw a NumberFormatException.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class StatisticsDeliveryRoomListBean {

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

        /**
         * An int id; ldrId after it is a String, so matching rows with
         * StatisticsDeliveryRoomBean.ListBean, which also has a String ldrId, compares text with
         * equals rather than numbers.
         */
        private int ldrSowId;
        private String ldrId;
        private String pigfarmId;
        private String earNum;
        private String earLackNum;
        private String pigpenNum;
        private String pigpenName;
        /**
         * Primitive like endTime, so either reads 0 when unset, while yieldTime below is a boxed
         * Long that can be null.
         */
        private long startTime;
        /**
         * A String here but an int in StatisticsDeliveryRoomBean.ListBean.
         */
        private String state;
        private long endTime;
        /**
         * Both breed times are Strings, unlike the long start and end times, so they cannot be
         * ordered against those without parsing.
         */
        private String breedTime;
        private String breedFirstTime;
        /**
         * Unboxing a null yieldTime, for example by assigning getYieldTime to a long, throws a
         * NullPointerException, so test it for null first.
         */
        private Long yieldTime;
        private String parity;
        /**
         * pigletTotal, pigletOut, stillbirth and mummy are Strings; a value of "12" has to become
         * 12 through Integer.parseInt before it can be added to or compared with the int counts
         * further down.
         */
        private String pigletTotal;
        private String pigletOut;
        private String stillbirth;
        private String mummy;
        /**
         * healthyPiglets, malformation and weakPiglets are ints that read 0 when unset, so a
         * missing count and a real zero look the same.
         */
        private int healthyPiglets;
        private int malformation;
        private int weakPiglets;
        /**
         * boarNums and birthWeight are Strings as well, so any numeric use needs a parse step.
         */
        private String boarNums;
        private String birthWeight;
        private String comment;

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
