/*
 * Holds a code and desc pair with two joined text fields, pinzhong and pinxi; the class neither
 * splits nor checks them, and every field is null until its setter runs.
 */
package com.garbedor.zzhopen.data.source.remote.main;

/**
 * Breeds (pinzhong) and strains (pinxi), each joined by "|".
 */
public class VarietiesBean {

    private String code;
    private String desc;
    /**
     * Kept whole, so three breeds come back as one string such as a|b|c.
     */
    private String pinzhong;
    private String pinxi;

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

    public String getPinzhong() {
        return pinzhong;
    }

    public void setPinzhong(String pinzhong) {
        this.pinzhong = pinzhong;
    }

    public String getPinxi() {
        return pinxi;
    }

    public void setPinxi(String pinxi) {
        this.pinxi = pinxi;
    }
}
