/*
 * Holds a response of code, desc and a list under the singular name resource. Its element type,
 * ResourceBean, declares no fields, so each element carries no data and only the list length
 * conveys anything.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class MovementsHealthBean {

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
    }
}
