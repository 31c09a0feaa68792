/*
 * Wraps a code and desc pair around a list of entries, each joining fields prefixed hw with fields
 * prefixed pigpen, so one entry carries both groups without any lookup here. The nested class only
 * stores values and never checks the two groups against each other.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class EnvFanListBean {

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

    /**
     * Returns the stored list itself, so edits by a caller are seen here; it is null until
     * setResources runs.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        /**
         * hwDeviceId is an int that reads 0 when unset, while hwNum is held as text.
         */
        private int hwDeviceId;
        private String hwName;
        private String hwNum;
        private int hwType2;
        private int pigpenId;
        private String pigpenName;
        /**
         * Held as a string, whereas hwType2 is an int, so the two fields cannot be compared
         * without conversion.
         */
        private String pigpenType;

        public int getHwDeviceId() {
            return hwDeviceId;
        }

        public void setHwDeviceId(int hwDeviceId) {
            this.hwDeviceId = hwDeviceId;
        }

        public String getHwName() {
            return hwName;
        }

        public void setHwName(String hwName) {
            this.hwName = hwName;
        }

        public String getHwNum() {
            return hwNum;
        }

        public void setHwNum(String hwNum) {
            this.hwNum = hwNum;
        }

        public int getHwType2() {
            return hwType2;
        }

        public void setHwType2(int hwType2) {
            this.hwType2 = hwType2;
        }

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getPigpenType() {
            return pigpenType;
        }

        public void setPigpenType(String pigpenType) {
            this.pigpenType = pigpenType;
        }
    }
}
