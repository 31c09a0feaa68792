/*
 * Carries one server reply holding a code, a desc and a list of rows, each tying a pen on a farm
 * to a take count, a trace count and a take time. The class only stores values through plain
 * getters and setters, so it applies no checks and keeps no state beyond its fields.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class StockNumBean {

    private String code;
    private String desc;
    /**
     * Null until set; the rows live under the name resource, not list as in the other list beans
     * here.
     */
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

    public static class ResourceBean {

        /**
         * Its accessors are getTId and setTId, with a capital T, and those are the names other
         * code must call.
         */
        private int tId;
        private int pigfarmId;
        private int pigType;
        private int pigpenId;
        /**
         * Both counts are primitive ints, so a row missing either one reads as 0; pigType is
         * likewise an int code with 0 as its unset value.
         */
        private int takeCount;
        private int traceCount;
        /**
         * A long whose unset value is 0, so a missing take time cannot be told from a real 0.
         */
        private long takeTime;
        private String comment;
        private String pigpenName;

        public int getTId() {
            return tId;
        }

        public void setTId(int tId) {
            this.tId = tId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public int getTakeCount() {
            return takeCount;
        }

        public void setTakeCount(int takeCount) {
            this.takeCount = takeCount;
        }

        public int getTraceCount() {
            return traceCount;
        }

        public void setTraceCount(int traceCount) {
            this.traceCount = traceCount;
        }

        public long getTakeTime() {
            return takeTime;
        }

        public void setTakeTime(long takeTime) {
            this.takeTime = takeTime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }
    }
}
