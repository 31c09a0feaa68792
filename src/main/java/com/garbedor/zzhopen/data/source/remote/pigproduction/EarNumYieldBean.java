/*
 * Holds a code string, a desc string and a list of strings named resource, each read and written
 * through a plain getter and setter with no checks or conversion.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class EarNumYieldBean {

    private String code;
    private String desc;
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
