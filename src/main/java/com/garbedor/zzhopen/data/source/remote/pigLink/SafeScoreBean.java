/*
 * Holds a response of code, desc and a resource map from String keys to String values instead of a
 * list of typed entries. The getter returns the stored map itself, so changes made through it
 * alter the bean, and looking up an absent key yields null.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.Map;

public class SafeScoreBean {

    private String code;
    private String desc;
    private Map<String, String> resource;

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

    public Map<String, String> getResource() {
        return resource;
    }

    public void setResource(Map<String, String> resource) {
        this.resource = resource;
    }
}
