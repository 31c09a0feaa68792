/*
 * Wraps a response that carries a code, a description and one nested resource with a pen id, an
 * animal count and an average age. The nested holder is a static class, so it can be built and
 * filled without an outer instance, and getResource returns null until setResource is called.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

/**
 * 日龄的实体
 */
public class DaysBean {


    /**
     * code :
     * desc :
     * resource : {"pigpenId":"1","count":"10","avgDay":"190"}
     */

    private String code;
    private String desc;
    private ResorceBean resource;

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

    public ResorceBean getResource() {
        return resource;
    }

    public void setResource(ResorceBean resource) {
        this.resource = resource;
    }

    public static class ResorceBean {
        /**
         * pigpenId : 1
         * count : 10
         * avgDay : 190
         */

        private String pigpenId;
        /**
         * count and avgDay are Strings, so any arithmetic on them, such as multiplying one by the
         * other, needs parsing first and fails on null or non-numeric text.
         */
        private String count;
        private String avgDay;

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAvgDay() {
            return avgDay;
        }

        public void setAvgDay(String avgDay) {
            this.avgDay = avgDay;
        }
    }
}
