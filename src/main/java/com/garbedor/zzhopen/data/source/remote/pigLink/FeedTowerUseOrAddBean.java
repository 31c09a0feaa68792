/*
 * Wraps a code and desc pair around a resources value held as one plain string, unlike the sibling
 * beans, where resources is a list or map.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FeedTowerUseOrAddBean {

    private String code;
    private String desc;
    private String resources;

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

    public String getResources() {
        return resources;
    }

    public void setResources(String resources) {
        this.resources = resources;
    }
}
