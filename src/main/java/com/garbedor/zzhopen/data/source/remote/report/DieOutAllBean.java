/*
 * Holds a code/desc envelope whose resource is a single object of fourteen int counters. They form
 * seven pairs named boar, sow, reserveSow, reserveBoar, care, piglet and fatten, each followed by
 * Weed and a matching WeedDead counter. Values pass through getter and setter pairs unchanged, and
 * no pair is compared or totalled.
 */
package com.garbedor.zzhopen.data.source.remote.report;

public class DieOutAllBean {

    private String code;
    /**
     * Null until setResource runs. Every counter read goes through this object, so check it before
     * calling any getter on it.
     */
    private ResourceBean resource;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The two fields of each pair are independent, and nothing keeps a WeedDead counter at or
     * below its Weed partner. A ratio such as sowWeedDead / sowWeed needs a zero check, because an
     * unset counter reads 0 and int division by 0 throws ArithmeticException. The values also need
     * a cast to double first: in int arithmetic 3 / 4 yields 0.
     */
    public static class ResourceBean {
        /**
         * Pair partners are scattered through the declarations; boarWeedDead sits first and
         * boarWeed near the end. Look a counter up by name, not by position.
         */
        private int boarWeedDead;
        private int sowWeed;
        private int reserveSowWeedDead;
        private int careWeedDead;
        private int pigletWeed;
        private int fattenWeed;
        private int fattenWeedDead;
        private int reserveBoarWeedDead;
        private int careWeed;
        private int pigletWeedDead;
        private int reserveSowWeed;
        private int sowWeedDead;
        private int boarWeed;
        private int reserveBoarWeed;

        public int getBoarWeedDead() {
            return boarWeedDead;
        }

        public void setBoarWeedDead(int boarWeedDead) {
            this.boarWeedDead = boarWeedDead;
        }

        public int getSowWeed() {
            return sowWeed;
        }

        public void setSowWeed(int sowWeed) {
            this.sowWeed = sowWeed;
        }

        public int getReserveSowWeedDead() {
            return reserveSowWeedDead;
        }

        public void setReserveSowWeedDead(int reserveSowWeedDead) {
            this.reserveSowWeedDead = reserveSowWeedDead;
        }

        public int getCareWeedDead() {
            return careWeedDead;
        }

        public void setCareWeedDead(int careWeedDead) {
            this.careWeedDead = careWeedDead;
        }

        public int getPigletWeed() {
            return pigletWeed;
        }

        public void setPigletWeed(int pigletWeed) {
            this.pigletWeed = pigletWeed;
        }

        public int getFattenWeed() {
            return fattenWeed;
        }

        public void setFattenWeed(int fattenWeed) {
            this.fattenWeed = fattenWeed;
        }

        public int getFattenWeedDead() {
            return fattenWeedDead;
        }

        public void setFattenWeedDead(int fattenWeedDead) {
            this.fattenWeedDead = fattenWeedDead;
        }

        public int getReserveBoarWeedDead() {
            return reserveBoarWeedDead;
        }

        public void setReserveBoarWeedDead(int reserveBoarWeedDead) {
            this.reserveBoarWeedDead = reserveBoarWeedDead;
        }

        public int getCareWeed() {
            return careWeed;
        }

        public void setCareWeed(int careWeed) {
            this.careWeed = careWeed;
        }

        public int getPigletWeedDead() {
            return pigletWeedDead;
        }

        public void setPigletWeedDead(int pigletWeedDead) {
            this.pigletWeedDead = pigletWeedDead;
        }

        public int getReserveSowWeed() {
            return reserveSowWeed;
        }

        public void setReserveSowWeed(int reserveSowWeed) {
            this.reserveSowWeed = reserveSowWeed;
        }

        public int getSowWeedDead() {
            return sowWeedDead;
        }

        public void setSowWeedDead(int sowWeedDead) {
            this.sowWeedDead = sowWeedDead;
        }

        public int getBoarWeed() {
            return boarWeed;
        }

        public void setBoarWeed(int boarWeed) {
            this.boarWeed = boarWeed;
        }

        public int getReserveBoarWeed() {
            return reserveBoarWeed;
        }

        public void setReserveBoarWeed(int reserveBoarWeed) {
            this.reserveBoarWeed = reserveBoarWeed;
        }
    }
}
