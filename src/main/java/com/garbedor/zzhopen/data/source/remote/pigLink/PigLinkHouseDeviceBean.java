/*
 * Holds five int values, one per have-prefixed field, each read and written through a plain getter
 * and setter pair with no checks between them.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class PigLinkHouseDeviceBean {
    /**
     * Primitive ints start at 0 on a new instance and can never be null, so an unset field reads
     * the same as an explicit 0.
     */
    private int haveEar;
    private int haveEnv;
    private int haveFan;
    private int haveWater;
    private int haveWeight;

    public int getHaveEnv() {
        return haveEnv;
    }

    public void setHaveEnv(int haveEnv) {
        this.haveEnv = haveEnv;
    }

    public int getHaveFan() {
        return haveFan;
    }

    public void setHaveFan(int haveFan) {
        this.haveFan = haveFan;
    }

    public int getHaveWeight() {
        return haveWeight;
    }

    public void setHaveWeight(int haveWeight) {
        this.haveWeight = haveWeight;
    }

    public int getHaveEar() {
        return haveEar;
    }

    public void setHaveEar(int haveEar) {
        this.haveEar = haveEar;
    }

    public int getHaveWater() {
        return haveWater;
    }

    public void setHaveWater(int haveWater) {
        this.haveWater = haveWater;
    }
}
