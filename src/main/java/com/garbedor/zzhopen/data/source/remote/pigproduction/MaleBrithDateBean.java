/*
 * Wraps a code and desc around one record of breeding and litter figures, with whole counts held
 * as int and averages held as double. Nothing here computes the averages from the counts; each
 * value is stored and returned as set.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class MaleBrithDateBean {
    private String code;
    private String desc;
    private ResourceBean resource;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null when no resource record was set, so callers should check it before reading the
     * figures.
     */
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
     * Every field is primitive, so an unset count reads 0 and an unset average reads 0.0, and a
     * missing value cannot be told apart from a real zero.
     */
    public static class ResourceBean {
        private int breedCount;
        private int deliverCount;
        private int allPiglet;
        private int allAlivePiglet;
        private int allHelthyPiglet;
        /**
         * Nothing ties these averages to the int totals above, so setting allPiglet does not
         * update avgPiglet, and the reverse is also true.
         */
        private double avgPiglet;
        private double avgAlivePiglet;
        private double avgHelthyPiglet;
        /**
         * parityCount is a double, unlike the other counts, so it can hold a fractional value such
         * as 2.5.
         */
        private double parityCount;
        /**
         * mumalformationCount and stillAndmummy are plain ints with no link to allPiglet, and
         * nothing here checks that they stay within it.
         */
        private int mumalformationCount;
        private int stillAndmummy;

        public int getStillAndmummy() {
            return stillAndmummy;
        }

        public void setStillAndmummy(int stillAndmummy) {
            this.stillAndmummy = stillAndmummy;
        }

        public int getMumalformationCount() {
            return mumalformationCount;
        }

        public void setMumalformationCount(int mumalformationCount) {
            this.mumalformationCount = mumalformationCount;
        }

        public int getBreedCount() {
            return breedCount;
        }

        public void setBreedCount(int breedCount) {
            this.breedCount = breedCount;
        }

        public int getDeliverCount() {
            return deliverCount;
        }

        public void setDeliverCount(int deliverCount) {
            this.deliverCount = deliverCount;
        }

        public int getAllAlivePiglet() {
            return allAlivePiglet;
        }

        public void setAllAlivePiglet(int allAlivePiglet) {
            this.allAlivePiglet = allAlivePiglet;
        }

        public int getAllHelthyPiglet() {
            return allHelthyPiglet;
        }

        public void setAllHelthyPiglet(int allHelthyPiglet) {
            this.allHelthyPiglet = allHelthyPiglet;
        }

        public int getAllPiglet() {
            return allPiglet;
        }

        public void setAllPiglet(int allPiglet) {
            this.allPiglet = allPiglet;
        }

        public double getAvgPiglet() {
            return avgPiglet;
        }

        public void setAvgPiglet(double avgPiglet) {
            this.avgPiglet = avgPiglet;
        }

        public double getAvgHelthyPiglet() {
            return avgHelthyPiglet;
        }

        public void setAvgHelthyPiglet(double avgHelthyPiglet) {
            this.avgHelthyPiglet = avgHelthyPiglet;
        }

        public double getParityCount() {
            return parityCount;
        }

        public void setParityCount(double parityCount) {
            this.parityCount = parityCount;
        }


        public double getAvgAlivePiglet() {
            return avgAlivePiglet;
        }

        public void setAvgAlivePiglet(double avgAlivePiglet) {
            this.avgAlivePiglet = avgAlivePiglet;
        }
    }
}
