/*
 * Carries three text settings, fanName, vptTemp and vptGas, each null until set and returned
 * exactly as stored, with no parsing or range check applied.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FanSettingArgBean {

    private String fanName;
    private String vptTemp;
    private String vptGas;

    public String getFanName() {
        return fanName;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }

    public String getVptTemp() {
        return vptTemp;
    }

    public void setVptTemp(String vptTemp) {
        this.vptTemp = vptTemp;
    }

    public String getVptGas() {
        return vptGas;
    }

    public void setVptGas(String vptGas) {
        this.vptGas = vptGas;
    }

}
