/*
 * Holds one door's figures: its name plus danger, in-out and image counts. The counts are kept as
 * String, not int, so callers must parse them and handle null or non-numeric values themselves.
 */
package com.garbedor.zzhopen.data.source.remote.report;

public class SafeMonthDeviceBean {
    private String doorName;
    private String dangerCount;
    private String inOutCount;
    private String imgCount;

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getDangerCount() {
        return dangerCount;
    }

    public void setDangerCount(String dangerCount) {
        this.dangerCount = dangerCount;
    }

    public String getInOutCount() {
        return inOutCount;
    }

    public void setInOutCount(String inOutCount) {
        this.inOutCount = inOutCount;
    }

    public String getImgCount() {
        return imgCount;
    }

    public void setImgCount(String imgCount) {
        this.imgCount = imgCount;
    }
}
