/*
 * Holds three Strings, title, msg and unit, plus an int isClick. It has no code or desc pair, and
 * isClick reads 0 until set.
 */
package com.garbedor.zzhopen.data.source.remote.report;

public class FuntionItem {

    private String title;
    private String msg;
    private String unit;
    /**
     * An int rather than a boolean, so values other than 0 or 1 can be stored.
     */
    private int isClick;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIsClick() {
        return isClick;
    }

    public void setIsClick(int isClick) {
        this.isClick = isClick;
    }
}
