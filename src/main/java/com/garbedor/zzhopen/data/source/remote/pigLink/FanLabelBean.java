/*
 * Pairs a fanName String with an int color, which start as null and 0. Neither setter checks or
 * converts its argument.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FanLabelBean {
    private String fanName;
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getFanName() {
        return fanName;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }
}
