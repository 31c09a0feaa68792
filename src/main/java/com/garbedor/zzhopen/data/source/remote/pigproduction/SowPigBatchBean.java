/*
 * Holds a code, a desc and a resource that, unlike several neighbouring beans, is a single String
 * rather than a list. Accessors pass values through unchanged.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class SowPigBatchBean {

    private String code;
    private String desc;
    private String resource;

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

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }
}
