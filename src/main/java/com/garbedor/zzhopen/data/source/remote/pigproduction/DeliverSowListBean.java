/*
 * Carries a code, a description and a list of per-pen farrowing summaries: a sow count, piglet
 * totals split by outcome, transfer counts and a start time. The list starts as an empty
 * ArrayList, so getResource returns a non-null list until setResource replaces it, possibly with
 * null.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.ArrayList;

public class DeliverSowListBean {

    private String code;
    private String desc;
    /**
     * The eager initialisation lets callers iterate or add without a null check; setResource swaps
     * the reference instead of copying it, so later edits to the passed list show through.
     */
    private ArrayList<ResourceBean> resource = new ArrayList<>();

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
     * Holds one row per pen, and every count is a String; for example, a caller adding
     * healthyPiglets "10", weakPiglets "2" and malformation "1" with Integer.parseInt gets 13,
     * while a null or blank value throws NumberFormatException.
     */
    public static class ResourceBean {

        private String pigpenId;
        private String pigpenName;
        private String sowCount;
        /**
         * pigletTotal is stored as given; nothing here checks it against the sum of the outcome
         * fields below it.
         */
        private String pigletTotal;
        private String stillbirth;
        private String mummy;
        private String healthyPiglets;
        private String weakPiglets;
        private String malformation;
        /**
         * rollOut and pigletOut are separate counts, and no relation between them is enforced.
         */
        private String rollOut;
        private String pigletOut;
        /**
         * The start time is kept as text with no format check, so compare or sort it only after
         * parsing.
         */
        private String startTime;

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

        public String getSowCount() {
            return sowCount;
        }

        public void setSowCount(String sowCount) {
            this.sowCount = sowCount;
        }

        public String getPigletTotal() {
            return pigletTotal;
        }

        public void setPigletTotal(String pigletTotal) {
            this.pigletTotal = pigletTotal;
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

        public String getRollOut() {
            return rollOut;
        }

        public void setRollOut(String rollOut) {
            this.rollOut = rollOut;
        }

        public String getPigletOut() {
            return pigletOut;
        }

        public void setPigletOut(String pigletOut) {
            this.pigletOut = pigletOut;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
