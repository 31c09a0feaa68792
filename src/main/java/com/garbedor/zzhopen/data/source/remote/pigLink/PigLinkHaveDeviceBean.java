/*
 * Describes one pen by id, type and name, plus five boolean flags saying whether it has a fan,
 * environment, water, weight or ear temperature device. The flags are primitive booleans, so any
 * flag never set reads as false rather than unknown.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class PigLinkHaveDeviceBean {
    /**
     * pigpenId is a String, as in PigLinkDeviceBean and PenEvnBean, but not the int ids of the
     * record beans. Joining across them needs a conversion.
     */
    private String pigpenId;
    private String pigpenType;
    private String pigpenName;
    private boolean haveFan;
    private boolean haveEnv;
    private boolean haveWater;// 饮水
    private boolean haveWeight;
    private boolean haveEarTemp;

    public String getPigpenId() {
        return pigpenId;
    }

    public void setPigpenId(String pigpenId) {
        this.pigpenId = pigpenId;
    }

    public String getPigpenType() {
        return pigpenType;
    }

    public void setPigpenType(String pigpenType) {
        this.pigpenType = pigpenType;
    }

    public String getPigpenName() {
        return pigpenName;
    }

    public void setPigpenName(String pigpenName) {
        this.pigpenName = pigpenName;
    }

    /**
     * The boolean getters use the get prefix rather than is, so property lookups that expect
     * isHaveFan will not find them.
     */
    public boolean getHaveFan() {
        return haveFan;
    }

    public void setHaveFan(boolean haveFan) {
        this.haveFan = haveFan;
    }

    public boolean getHaveEnv() {
        return haveEnv;
    }

    public void setHaveEnv(boolean haveEnv) {
        this.haveEnv = haveEnv;
    }

    public boolean getHaveWater() {
        return haveWater;
    }

    public void setHaveWater(boolean haveWater) {
        this.haveWater = haveWater;
    }

    public boolean getHaveWeight() {
        return haveWeight;
    }

    public void setHaveWeight(boolean haveWeight) {
        this.haveWeight = haveWeight;
    }

    public boolean getHaveEarTemp() {
        return haveEarTemp;
    }

    public void setHaveEarTemp(boolean haveEarTemp) {
        this.haveEarTemp = haveEarTemp;
    }
}
