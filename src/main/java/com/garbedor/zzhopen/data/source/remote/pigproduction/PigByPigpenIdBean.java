/*
 * Holds a code, a desc and a list of strings under the plural name resources. Getters return the
 * stored values and setters store them as given, with no validation.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class PigByPigpenIdBean {

    private String code;
    private String desc;
    private List<String> resources;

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

    public List<String> getResources() {
        return resources;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }
}
