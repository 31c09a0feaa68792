/*
 * Holds a pig's name, id and home as three strings, either filled at once through the
 * three-argument constructor or built empty and set field by field; no value is checked or
 * required.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class TransferDeliveryOrMaleBean {

    private String pigName;
    private String pigId;
    private String home;

    public TransferDeliveryOrMaleBean() {
    }

    public TransferDeliveryOrMaleBean(String pigName, String pigId, String home) {
        this.pigName = pigName;
        this.pigId = pigId;
        this.home = home;
    }

    public String getPigName() {
        return pigName;
    }

    public void setPigName(String pigName) {
        this.pigName = pigName;
    }

    public String getPigId() {
        return pigId;
    }

    public void setPigId(String pigId) {
        this.pigId = pigId;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }
}
