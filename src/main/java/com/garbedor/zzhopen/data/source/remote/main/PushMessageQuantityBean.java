/*
 * Carries the unread pushed-message count inside a nested ResourceBean, next to the common code
 * and desc.
 */
package com.garbedor.zzhopen.data.source.remote.main;

/**
 * Number of unread pushed messages.
 */
public class PushMessageQuantityBean {

    private String code;
    private String desc;
    /**
     * A single object, not a list; it is null when unset, so getResource().getCount() needs a null
     * check.
     */
    private ResourceBean resource;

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

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        /**
         * A primitive int, so a missing count reads as 0.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
