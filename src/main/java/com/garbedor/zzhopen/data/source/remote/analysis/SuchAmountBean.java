/*
 * Response body for a count request: a string status code, a description, and a nested resource
 * holding three integer counts. The code is a String, so success checks compare text such as
 * "200", not a number.
 */
package com.garbedor.zzhopen.data.source.remote.analysis;

public class SuchAmountBean {

    /**
     * resource : {"care":1,"piglet":0,"fatten":2}
     * code : 200
     * desc : 成功
     */

    private String code;
    /**
     * Stays null until a resource is set, so readers of the counts should check it first.
     */
    private ResourceBean resource;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Counts are primitive ints, so any count that is never set reads as 0 rather than null.
     */
    public static class ResourceBean {
        /**
         * care : 1
         * piglet : 0
         * fatten : 2
         */

        private int care;
        private int piglet;
        private int fatten;

        public int getPiglet() {
            return piglet;
        }

        public void setPiglet(int piglet) {
            this.piglet = piglet;
        }

        public int getFatten() {
            return fatten;
        }

        public void setFatten(int fatten) {
            this.fatten = fatten;
        }

        public int getCare() {
            return care;
        }

        public void setCare(int care) {
            this.care = care;
        }
    }
}
