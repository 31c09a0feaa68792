/*
 * Holds a response made of a code, a desc and a list of monthly entries. Each entry carries a
 * month label, start and end strings, an int count and a double average. Every accessor only reads
 * or writes its field, with no checks and no derived values.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class PsyStatisticsBean {

    private String code;
    private String desc;
    /**
     * Null unless assigned, so callers must handle a missing list as well as an empty one.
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

        private String rMonth;
        private String start;
        private String end;
        private int weanNums;
        private double avgStock;

        /**
         * The accessor pair is named RMonth with a capital R, while the field itself is rMonth.
         */
        public String getRMonth() {
            return rMonth;
        }

        public void setRMonth(String rMonth) {
            this.rMonth = rMonth;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public int getWeanNums() {
            return weanNums;
        }

        public void setWeanNums(int weanNums) {
            this.weanNums = weanNums;
        }

        public double getAvgStock() {
            return avgStock;
        }

        public void setAvgStock(double avgStock) {
            this.avgStock = avgStock;
        }
    }
}
