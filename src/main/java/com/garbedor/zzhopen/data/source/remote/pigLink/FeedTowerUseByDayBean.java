/*
 * Wraps a code and desc pair around resources held as a map from string keys to string values
 * rather than a list.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.Map;

public class FeedTowerUseByDayBean {

    private String code;
    private String desc;
    private Map<String, String> resources;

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

    /**
     * Returns the map itself, or null before setResources runs.
     */
    public Map<String, String> getResources() {
        return resources;
    }

    public void setResources(Map<String, String> resources) {
        this.resources = resources;
    }
}
