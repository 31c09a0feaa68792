/*
 * Plain holder with four text fields and no answer status, filled through setters before being
 * sent.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

/**
 * One farm parameter as sent to the server (a list of these goes as JSON).
 */
public class ParameterSettingBean {

    /**
     * Text here, unlike the int configInx in ParameterGettingBean, so a value read as 5 is set
     * here as "5"; unset fields stay null.
     */
    private String configInx;
    private String setValue;
    private String lowValue;
    private String highValue;

    public String getConfigInx() {
        return configInx;
    }

    public void setConfigInx(String configInx) {
        this.configInx = configInx;
    }

    public String getSetValue() {
        return setValue;
    }

    public void setSetValue(String setValue) {
        this.setValue = setValue;
    }

    public String getLowValue() {
        return lowValue;
    }

    public void setLowValue(String lowValue) {
        this.lowValue = lowValue;
    }

    public String getHighValue() {
        return highValue;
    }

    public void setHighValue(String highValue) {
        this.highValue = highValue;
    }
}
