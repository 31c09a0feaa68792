package com.garbedor.zzhopen.data.source.remote.main;

/**
 * One score of the home page: its title and value (a number as text).
 */
public class SmartFuntionBean {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
