/*
 * Wraps a code and desc pair around a list of entries, each tying an int tempNum to a tempName
 * string, with values passed through the accessors untouched.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class DryingNameBean {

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

    /**
     * Returns the same list reference that was stored, or null before setResources runs.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        /**
         * Primitive int, so an entry whose number was never set reports 0.
         */
        private int tempNum;
        private String tempName;

        public int getTempNum() {
            return tempNum;
        }

        public void setTempNum(int tempNum) {
            this.tempNum = tempNum;
        }

        public String getTempName() {
            return tempName;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }
    }
}
