/*
 * Holds display-ready text for one stock row: a title, a total and a count per group, all as
 * Strings. Each getter replaces null or an empty string with "-" via TextUtils.isEmpty, so callers
 * get a placeholder instead of blank text. Setters store values untouched.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import android.text.TextUtils;

public class PigStokeAdapterBean {
    private String allCount;
    private String title;
    private String male;
    private String female;
    private String child;
    private String protect;
    private String grow;
    private String reserve;

    /**
     * Example: after setAllCount(null) or setAllCount(""), this returns "-", while
     * setAllCount("0") returns "0", since only null and zero-length strings count as empty.
     */
    public String getAllCount() {
        if (TextUtils.isEmpty(allCount)) {
            return "-";
        }
        return allCount;
    }

    /**
     * Stores the value as given; a blank is replaced only when read, so the field itself may still
     * hold null or "".
     */
    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "-";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMale() {
        if (TextUtils.isEmpty(male)) {
            return "-";
        }
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getFemale() {
        if (TextUtils.isEmpty(female)) {
            return "-";
        }
        return female;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public String getChild() {
        if (TextUtils.isEmpty(child)) {
            return "-";
        }
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public String getProtect() {
        if (TextUtils.isEmpty(protect)) {
            return "-";
        }
        return protect;
    }

    public void setProtect(String protect) {
        this.protect = protect;
    }

    public String getGrow() {
        if (TextUtils.isEmpty(grow)) {
            return "-";
        }
        return grow;
    }

    public void setGrow(String grow) {
        this.grow = grow;
    }

    /**
     * A whitespace-only value such as " " is not empty to TextUtils.isEmpty, so it is returned as
     * is rather than as "-".
     */
    public String getReserve() {
        if (TextUtils.isEmpty(reserve)) {
            return "-";
        }
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }
}
