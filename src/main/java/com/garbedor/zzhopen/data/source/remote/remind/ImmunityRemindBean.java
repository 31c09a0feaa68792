/*
 * Holds a code, a desc and a list of nested records, each mixing one long, three ints and four
 * Strings. Accessors hand back and store references unchanged, so the returned list is shared with
 * the bean.
 */
package com.garbedor.zzhopen.data.source.remote.remind;

import java.util.List;

public class ImmunityRemindBean {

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
     * One record of the list. String fields read as null when unset and numeric fields read as 0.
     */
    public static class ResourceBean {

        /**
         * Primitive long with no unit defined here; it is 0 when never set.
         */
        private long time;
        /**
         * Int code, as is pigType, with no mapping to meanings inside this class.
         */
        private int rtype;
        private int pigType;
        private String drugName;
        private String pigpenName;
        private String batch;
        /**
         * Int count kept beside quantity, which is text. No code here ties the two together.
         */
        private int count;
        /**
         * Stored as a String, so numeric use needs parsing.
         */
        private String quantity;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getRtype() {
            return rtype;
        }

        public void setRtype(int rtype) {
            this.rtype = rtype;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
