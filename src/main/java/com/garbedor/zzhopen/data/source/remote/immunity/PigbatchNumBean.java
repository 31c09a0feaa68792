/*
 * Carries the answer listing batch numbers as plain strings, together with the common code and
 * desc fields.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

/**
 * Batch numbers of a pig house.
 */
public class PigbatchNumBean {

    private String code;
    private String desc;
    /**
     * Null until set; entries are raw strings with no wrapper object.
     */
    private List<String> resource;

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

    public List<String> getResource() {
        return resource;
    }

    public void setResource(List<String> resource) {
        this.resource = resource;
    }
}
