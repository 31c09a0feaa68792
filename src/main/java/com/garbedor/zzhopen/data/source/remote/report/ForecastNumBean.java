/*
 * Holds a code, a desc and a list of boxed Integers. Elements may be null, and unboxing a null
 * element throws NullPointerException.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class ForecastNumBean {

    private String code;
    private String desc;
    private List<Integer> resource;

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

    public List<Integer> getResource() {
        return resource;
    }

    public void setResource(List<Integer> resource) {
        this.resource = resource;
    }
}
