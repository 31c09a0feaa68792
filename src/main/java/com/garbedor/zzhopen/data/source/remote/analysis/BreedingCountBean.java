/*
 * Plain holder for a counts answer, filled through setters and read through getters; code and desc
 * carry the answer's status next to the list.
 */
package com.garbedor.zzhopen.data.source.remote.analysis;

import java.util.List;

/**
 * Monthly counts: resource holds one number per month of the asked period.
 */
public class BreedingCountBean {

    private String code;
    private String desc;
    /**
     * Null until setResource is called, and its boxed Integer elements may be null, so unboxing a
     * missing count throws.
     */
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
