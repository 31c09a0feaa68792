/*
 * Models a response made of a code, a description and a list of environment readings; each
 * ResourceBean is one reading tied to a farm, a pen and a device. Nothing here validates the code
 * or the list, so resource may be null or empty and callers must check it before iterating. Every
 * measured value is kept as a String, so any arithmetic or comparison needs parsing by the caller.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class PenEnvRecordBean {

    /**
     * code is a String, so comparing it needs equals rather than ==.
     */
    private String code;
    private String desc;
    /**
     * getResource hands back this same list object, so changes made through it are seen by
     * everyone holding this bean.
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

    /**
     * One reading. The three numbered temperature and humidity pairs are separate fields, not an
     * array, so supporting another pair means adding new fields and accessors.
     */
    public static class ResourceBean {

        /**
         * The primitive int ids default to 0 when never set, so a 0 cannot be told apart from a
         * missing id.
         */
        private int pigpenEnvRecordId;
        private int pigfarmId;
        private String pigfarmNum;
        private int pigpenId;
        private String pigpenNum;
        private String deviceNum;
        private String deviceType;
        /**
         * inOut is a plain int with no range check; its allowed values are decided wherever it is
         * set, not here.
         */
        private int inOut;
        /**
         * An absent reading shows up as null or empty text rather than 0, and parsing such text as
         * a number throws NumberFormatException.
         */
        private String tempValue;
        private String humValue;
        /**
         * Nothing ties the pairs together, so pair 2 or pair 3 may be set while the others stay
         * null.
         */
        private String tempValue2;
        private String humValue2;
        private String tempValue3;
        private String humValue3;
        private String coValue;
        /**
         * Because the field is named getTime, its accessor reads getGetTime. createTime here is a
         * String, whereas PigEarTemRecord keeps createTime as a long.
         */
        private String getTime;
        private String createTime;

        public int getPigpenEnvRecordId() {
            return pigpenEnvRecordId;
        }

        public void setPigpenEnvRecordId(int pigpenEnvRecordId) {
            this.pigpenEnvRecordId = pigpenEnvRecordId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public int getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(int pigpenId) {
            this.pigpenId = pigpenId;
        }

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getDeviceNum() {
            return deviceNum;
        }

        public void setDeviceNum(String deviceNum) {
            this.deviceNum = deviceNum;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public int getInOut() {
            return inOut;
        }

        public void setInOut(int inOut) {
            this.inOut = inOut;
        }

        public String getTempValue() {
            return tempValue;
        }

        public void setTempValue(String tempValue) {
            this.tempValue = tempValue;
        }

        public String getHumValue() {
            return humValue;
        }

        public void setHumValue(String humValue) {
            this.humValue = humValue;
        }

        public String getTempValue2() {
            return tempValue2;
        }

        public void setTempValue2(String tempValue2) {
            this.tempValue2 = tempValue2;
        }

        public String getHumValue2() {
            return humValue2;
        }

        public void setHumValue2(String humValue2) {
            this.humValue2 = humValue2;
        }

        public String getTempValue3() {
            return tempValue3;
        }

        public void setTempValue3(String tempValue3) {
            this.tempValue3 = tempValue3;
        }

        public String getHumValue3() {
            return humValue3;
        }

        public void setHumValue3(String humValue3) {
            this.humValue3 = humValue3;
        }

        public String getCoValue() {
            return coValue;
        }

        public void setCoValue(String coValue) {
            this.coValue = coValue;
        }

        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
