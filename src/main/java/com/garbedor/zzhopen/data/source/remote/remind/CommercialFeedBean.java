/*
 * Holds a code, a desc and a list of nested records, each with two Strings and four primitive
 * ints. Getters hand out the stored list itself, and setters replace it with whatever reference
 * they get, including null.
 */
package com.garbedor.zzhopen.data.source.remote.remind;

import java.util.List;

public class CommercialFeedBean {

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
     * One record. batch and pigpenName are null until set, while the four int fields start at 0.
     */
    public static class ResourceBean {

        private String batch;
        private String pigpenName;
        /**
         * Int code with no meaning defined in this class, like fodderType below.
         */
        private int pigType;
        private int fodderType;
        /**
         * Primitive int, so neither count nor avgDay can show a missing value apart from 0.
         */
        private int count;
        private int avgDay;

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public int getFodderType() {
            return fodderType;
        }

        public void setFodderType(int fodderType) {
            this.fodderType = fodderType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAvgDay() {
            return avgDay;
        }

        public void setAvgDay(int avgDay) {
            this.avgDay = avgDay;
        }
    }
}
