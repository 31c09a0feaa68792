/*
 * Holds a response of code, desc and a list of entries, each pairing a date kept as a String with
 * an int count. Because the date is text, sorting entries by it matches time order only if every
 * string uses the same fixed-width format.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class BreedSowBreedBean {

    private String code;
    private String desc;
    private List<ResourceBean> resource;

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

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        private String date;
        private int count;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
