/*
 * Envelope with code, desc and a list of ResourceBean pen summaries, each holding a pen id, batch,
 * average weight, start time and several totals. The totals are split between String and int
 * types, and nothing here computes one from another.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class CommercialPigListBean {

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
         * current, weedTotal, turnOutTotal and allTotal are Strings while turnInTotal and fostIn
         * are ints. Combining them means parsing the text ones first, and a null or non-numeric
         * string then throws.
         */
        private String current;
        private String pigpenName;
        private String batchNum;
        /**
         * avgWeight is stored text, not derived from any of the totals in this class.
         */
        private String avgWeight;
        /**
         * pigpenId is a primitive int, so an unset id reads as 0, which cannot be told apart from
         * a real id of 0.
         */
        private int pigpenId;
        private String weedTotal;
        private String turnOutTotal;
        private String startTime;
        private String allTotal;

        /**
         * turnInTotal and fostIn default to 0 until set, so a missing value looks like a zero
         * count.
         */
        private int turnInTotal;

        private int fostIn;

        public int getTurnInTotal() {
            return turnInTotal;
        }

        public void setTurnInTotal(int turnInTotal) {
            this.turnInTotal = turnInTotal;
        }

        public int getFostIn() {
            return fostIn;
        }

        public void setFostIn(int fostIn) {
            this.fostIn = fostIn;
        }

        public String getAllTotal() {
            return allTotal;
        }

        public void setAllTotal(String allTotal) {
            this.allTotal = allTotal;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getWeedTotal() {
            return weedTotal;
        }

        public void setWeedTotal(String weedTotal) {
            this.weedTotal = weedTotal;
        }

        public String getTurnOutTotal() {
            return turnOutTotal;
        }

        public void setTurnOutTotal(String turnOutTotal) {
            this.turnOutTotal = turnOutTotal;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Returns an int while BreedRecordBean stores pigpenId as a String, so comparisons across
         * the two beans go through String.valueOf or Integer.parseInt.
         */
        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getAvgWeight() {
            return avgWeight;
        }

        public void setAvgWeight(String avgWeight) {
            this.avgWeight = avgWeight;
        }
    }
}
