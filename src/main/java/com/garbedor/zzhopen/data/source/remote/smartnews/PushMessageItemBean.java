/*
 * Holds a response whose single resource carries an int count, a Long time and a messageType
 * string, each read and written through plain accessors.
 */
package com.garbedor.zzhopen.data.source.remote.smartnews;

public class PushMessageItemBean {

    private String code;
    private String desc;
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

        private int count;
        /**
         * time is a boxed Long, unlike the primitive count, so it can be null. Assigning getTime()
         * to a long unboxes it and throws NullPointerException when no time was set.
         */
        private Long time;
        private String messageType;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }
    }
}
