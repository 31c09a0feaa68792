/*
 * Holds a response of code, desc and a list of entries, each with an int wmIndex, a trueValue
 * string and an int pigfarmId, all exposed through plain getters and setters.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class WeekMonthAssistDataBean {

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

    public static class ResourceBean {

        /**
         * Primitive ints default to 0, so an entry never given wmIndex or pigfarmId reports 0.
         */
        private int wmIndex;
        /**
         * trueValue is kept as a String, so any numeric use needs parsing by the caller, which
         * must handle null and non-numeric text.
         */
        private String trueValue;
        private int pigfarmId;

        public int getWmIndex() {
            return wmIndex;
        }

        public void setWmIndex(int wmIndex) {
            this.wmIndex = wmIndex;
        }

        public String getTrueValue() {
            return trueValue;
        }

        public void setTrueValue(String trueValue) {
            this.trueValue = trueValue;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }
    }
}
