/*
 * Holds a response of code, desc and a list of entries, each wrapping a single earNum string.
 * Callers that want plain strings must map each element through getEarNum, and the holder neither
 * removes duplicates nor rejects nulls.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class BuySemenEarIdBean {

    private String code;
    private String desc;
    private List<ResourcesBean> resources;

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

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        private String earNum;

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }
    }
}
