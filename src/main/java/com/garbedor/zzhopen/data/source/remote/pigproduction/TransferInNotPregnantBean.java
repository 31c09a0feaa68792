/*
 * Holds three Strings, pigId, home and remark, with no code or desc pair. Each stays null until
 * its setter stores a value, which is kept unchanged.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class TransferInNotPregnantBean {

    private String pigId;
    private String home;
    private String remark;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
