/*
 * Holds six String fields, count and startTime among them, all kept as text. A static nested type
 * with its own code, desc, count and countType sits inside it but is not a field of the outer
 * class, so the two are filled and used separately.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

public class UsualPigQuantityBean {

    private String code;
    private String desc;
    private String count;
    private String type;
    private String url;
    /**
     * Stored as text, not as a long like the startTime field in NotPregnantListBean's entries; any
     * date handling must parse it first.
     */
    private String startTime;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Independent static nested class. Creating an outer instance creates none of these, and
     * nothing in the outer class refers to it.
     */
    public static class UsualPigCountBean {

        private String code;
        private String desc;
        private String count;
        private String countType;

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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCountType() {
            return countType;
        }

        public void setCountType(String countType) {
            this.countType = countType;
        }
    }
}
