/*
 * Holds a code, a desc and a list of nested records. Each record mixes one long field with five
 * String fields. The accessors copy nothing, so the list handed out by getResources is the bean's
 * own list.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import java.util.List;

public class ReserveEstrusBean {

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

    /**
     * One record of the list. Unset String fields read as null and an unset rutTime reads as 0.
     */
    public static class ResourcesBean {

        /**
         * Primitive long, so a missing value cannot be told apart from 0 here.
         */
        private long rutTime;
        private String earNum;
        private String pigpenName;
        private String rutType;
        /**
         * Kept as text rather than a number, like rutType and rutNote; a caller that needs a count
         * must parse it and handle text that is not numeric.
         */
        private String rutNum;
        private String rutNote;

        public long getRutTime() {
            return rutTime;
        }

        public void setRutTime(long rutTime) {
            this.rutTime = rutTime;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getRutType() {
            return rutType;
        }

        public void setRutType(String rutType) {
            this.rutType = rutType;
        }

        public String getRutNum() {
            return rutNum;
        }

        public void setRutNum(String rutNum) {
            this.rutNum = rutNum;
        }

        public String getRutNote() {
            return rutNote;
        }

        public void setRutNote(String rutNote) {
            this.rutNote = rutNote;
        }
    }
}
