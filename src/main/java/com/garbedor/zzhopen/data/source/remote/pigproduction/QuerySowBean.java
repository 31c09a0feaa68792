/*
 * Holds a result of three strings (code, desc, destType) plus an ArrayList of ResouceBean records,
 * each holding only three strings: sowEarNum, time and emptyStatus. Accessors store and return
 * fields without checks, so every value stays text and unset ones read as null.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.ArrayList;

public class QuerySowBean {

    private String code;
    private String desc;
    private String destType;
    /**
     * Declared as the concrete ArrayList rather than List, so setResource accepts only an
     * ArrayList or a subclass of it. The list is stored and returned by reference, not copied.
     */
    private ArrayList<ResouceBean> resource;

    public String getDestType() {
        return destType;
    }

    public void setDestType(String destType) {
        this.destType = destType;
    }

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

    public ArrayList<ResouceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResouceBean> resource) {
        this.resource = resource;
    }

    public static class ResouceBean {

        private String sowEarNum;
        private String time;
        private String emptyStatus;

        public String getSowEarNum() {
            return sowEarNum;
        }

        public void setSowEarNum(String sowEarNum) {
            this.sowEarNum = sowEarNum;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getEmptyStatus() {
            return emptyStatus;
        }

        public void setEmptyStatus(String emptyStatus) {
            this.emptyStatus = emptyStatus;
        }
    }
}
