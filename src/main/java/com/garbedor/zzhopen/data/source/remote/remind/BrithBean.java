/*
 * Holds a code, a desc and a list of nested records, each with four Strings, a boxed Integer and a
 * primitive int. Accessors return and store references without copying or validation.
 */
package com.garbedor.zzhopen.data.source.remote.remind;

import java.util.List;

public class BrithBean {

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

    /**
     * One record of the list. pigpenId and pigpenName are both Strings kept side by side, and date
     * is text rather than a number.
     */
    public static class ResourceBean {

        private String earNum;
        private String pigpenId;
        private String pigpenName;
        private String date;
        /**
         * Boxed Integer, so it can be null when unset; unboxing it into an int then throws
         * NullPointerException.
         */
        private Integer parity;
        /**
         * Primitive int, unlike parity, so it reads 0 when unset and can never be null.
         */
        private int state;

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getParity() {
            return parity;
        }

        public void setParity(Integer parity) {
            this.parity = parity;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
