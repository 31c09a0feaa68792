/*
 * Holds a response of code, desc and a list of entries, each with an hwNum string, a long getTime
 * and three strings: temps, passTime and setTemp. The number-like values are text, so any numeric
 * use must parse them first.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class DryingTempBean {

    private String code;
    private String desc;
    private List<ResourcesBean> resources;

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

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        private String hwNum;
        /**
         * Because the field itself is named getTime, its accessors are getGetTime and setGetTime,
         * and callers must use those names. As a primitive long, it reads 0 when unset.
         */
        private long getTime;
        private String temps;
        private String passTime;
        private String setTemp;

        public String getHwNum() {
            return hwNum;
        }

        public void setHwNum(String hwNum) {
            this.hwNum = hwNum;
        }

        public long getGetTime() {
            return getTime;
        }

        public void setGetTime(long getTime) {
            this.getTime = getTime;
        }

        public String getTemps() {
            return temps;
        }

        public void setTemps(String temps) {
            this.temps = temps;
        }

        public String getPassTime() {
            return passTime;
        }

        public void setPassTime(String passTime) {
            this.passTime = passTime;
        }

        public String getSetTemp() {
            return setTemp;
        }

        public void setSetTemp(String setTemp) {
            this.setTemp = setTemp;
        }
    }
}
