/*
 * Plain holder of three String values with a getter and setter each. Every value starts null and
 * reads back exactly as set, with no parsing of isFre or state.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FanEasyBean {
    private String isFre;
    private String state;
    private String fanPosition;

    public String getIsFre() {
        return isFre;
    }

    public void setIsFre(String isFre) {
        this.isFre = isFre;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFanPosition() {
        return fanPosition;
    }

    public void setFanPosition(String fanPosition) {
        this.fanPosition = fanPosition;
    }
}
