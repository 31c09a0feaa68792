/*
 * Holds a code/desc envelope whose resource carries thirteen int counters, each named for its own
 * category and read and written through its own getter and setter. No total or derived value is
 * kept, so a caller needing a sum adds the getters itself.
 */
package com.garbedor.zzhopen.data.source.remote.remind;

public class WarnCountBean {

    private String code;
    /**
     * Null until setResource is called. Reading any counter through getResource() without a null
     * check throws NullPointerException.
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
     * Each counter is a primitive int defaulting to 0, so a counter that was never set cannot be
     * told apart from a real zero. For example, a freshly constructed ResourceBean returns 0 from
     * all thirteen getters, and a caller summing them gets 0.
     */
    public static class ResourceBean {
        /**
         * Adding thirteen ints can silently wrap past Integer.MAX_VALUE. A caller building a large
         * total should accumulate in a long.
         */
        private int careR;
        private int drugW;
        private int bchaoR;
        private int drugR;
        private int careW;
        private int deliverW;
        private int pigFoodRemind;
        private int sowFoodRemind;
        private int checkReloveR;
        private int breedR;
        private int breedW;
        private int sowOutR;
        private int deliverR;

        public int getCareR() {
            return careR;
        }

        public void setCareR(int careR) {
            this.careR = careR;
        }

        public int getDrugW() {
            return drugW;
        }

        public void setDrugW(int drugW) {
            this.drugW = drugW;
        }

        public int getBchaoR() {
            return bchaoR;
        }

        public void setBchaoR(int bchaoR) {
            this.bchaoR = bchaoR;
        }

        public int getDrugR() {
            return drugR;
        }

        public void setDrugR(int drugR) {
            this.drugR = drugR;
        }

        public int getCareW() {
            return careW;
        }

        public void setCareW(int careW) {
            this.careW = careW;
        }

        public int getDeliverW() {
            return deliverW;
        }

        public void setDeliverW(int deliverW) {
            this.deliverW = deliverW;
        }

        public int getPigFoodRemind() {
            return pigFoodRemind;
        }

        public void setPigFoodRemind(int pigFoodRemind) {
            this.pigFoodRemind = pigFoodRemind;
        }

        public int getSowFoodRemind() {
            return sowFoodRemind;
        }

        public void setSowFoodRemind(int sowFoodRemind) {
            this.sowFoodRemind = sowFoodRemind;
        }

        public int getCheckReloveR() {
            return checkReloveR;
        }

        public void setCheckReloveR(int checkReloveR) {
            this.checkReloveR = checkReloveR;
        }

        public int getBreedR() {
            return breedR;
        }

        public void setBreedR(int breedR) {
            this.breedR = breedR;
        }

        public int getBreedW() {
            return breedW;
        }

        public void setBreedW(int breedW) {
            this.breedW = breedW;
        }

        public int getSowOutR() {
            return sowOutR;
        }

        public void setSowOutR(int sowOutR) {
            this.sowOutR = sowOutR;
        }

        public int getDeliverR() {
            return deliverR;
        }

        public void setDeliverR(int deliverR) {
            this.deliverR = deliverR;
        }
    }
}
