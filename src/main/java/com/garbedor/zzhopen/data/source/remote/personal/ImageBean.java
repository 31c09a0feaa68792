/*
 * Holds a code, road and desc string, each read and written through a plain getter and setter;
 * nothing is checked or converted, so every field stays null until set.
 */
package com.garbedor.zzhopen.data.source.remote.personal;

public class ImageBean {

    private String code;
    private String road;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
