/*
 * Holds the response of the fan parameter call, DeviceService.getFanParameter. It carries a code
 * and desc pair plus a resource list of ResourceBean entries, each with a fan's farm, pen and
 * equipment keys, a status, and high, middle and low temperature, ammonia and Noz values as text.
 * Both classes are plain getter and setter holders filled from the response, with no validation or
 * conversion. Unlike DeviceStateBean.ListBean, ResourceBean is not Parcelable, so an entry can't
 * be put into a Bundle as it stands.
 */
package com.garbedor.zzhopen.data.source.remote.device;

import java.util.List;

public class FanParameterBean {

    private String code;
    private String desc;
    /**
     * Null when the response has no resource key. getResource returns this reference directly, not
     * a copy.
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
     * One entry of the resource list, holding a single fan's keys and settings.
     */
    public static class ResourceBean {

        /**
         * fanId, pigfarmId and pigpenId are ints, so a missing value reads 0 rather than null,
         * unlike the String ids in DeviceStateBean.ListBean.
         */
        private int fanId;
        private int pigfarmId;
        private String pigfarmNum;
        private int pigpenId;
        private String pigpenNum;
        private String eqNum;
        private int fanStatus;
        /**
         * Settings stay Strings, as received and as setFanParameter sends them. Comparing them as
         * numbers needs parsing first, e.g. "30" to 30.
         */
        private String heightTemp;
        private String lowTemp;
        private String heightAmm;
        private String middleAmm;
        private String lowAmm;
        /**
         * Each Noz level arrives as a One and a Two value, while setFanParameter sends a single
         * heightNoz, middleNoz and lowNoz. Sending settings back therefore takes one String per
         * level, not the pair.
         */
        private String heightNozOne;
        private String heightNozTwo;
        private String middleNozOne;
        private String middleNozTwo;
        private String lowNozOne;
        private String lowNozTwo;
        /**
         * A long, so the value is kept whole with no narrowing.
         */
        private long updateTime;
        /**
         * Kept as the raw String received; nothing here parses it.
         */
        private String hexStr;

        public int getFanId() {
            return fanId;
        }

        public void setFanId(int fanId) {
            this.fanId = fanId;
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

        public String getEqNum() {
            return eqNum;
        }

        public void setEqNum(String eqNum) {
            this.eqNum = eqNum;
        }

        public int getFanStatus() {
            return fanStatus;
        }

        public void setFanStatus(int fanStatus) {
            this.fanStatus = fanStatus;
        }

        public String getLowTemp() {
            return lowTemp;
        }

        public void setLowTemp(String lowTemp) {
            this.lowTemp = lowTemp;
        }

        public String getHeightTemp() {
            return heightTemp;
        }

        public void setHeightTemp(String heightTemp) {
            this.heightTemp = heightTemp;
        }


        public String getLowAmm() {
            return lowAmm;
        }

        public void setLowAmm(String lowAmm) {
            this.lowAmm = lowAmm;
        }

        public String getMiddleAmm() {
            return middleAmm;
        }

        public void setMiddleAmm(String middleAmm) {
            this.middleAmm = middleAmm;
        }

        public String getHeightAmm() {
            return heightAmm;
        }

        public void setHeightAmm(String heightAmm) {
            this.heightAmm = heightAmm;
        }


        public String getLowNozOne() {
            return lowNozOne;
        }

        public void setLowNozOne(String lowNozOne) {
            this.lowNozOne = lowNozOne;
        }

        public String getLowNozTwo() {
            return lowNozTwo;
        }

        public void setLowNozTwo(String lowNozTwo) {
            this.lowNozTwo = lowNozTwo;
        }

        public String getMiddleNozOne() {
            return middleNozOne;
        }

        public void setMiddleNozOne(String middleNozOne) {
            this.middleNozOne = middleNozOne;
        }

        public String getMiddleNozTwo() {
            return middleNozTwo;
        }

        public void setMiddleNozTwo(String middleNozTwo) {
            this.middleNozTwo = middleNozTwo;
        }

        public String getHeightNozOne() {
            return heightNozOne;
        }

        public void setHeightNozOne(String heightNozOne) {
            this.heightNozOne = heightNozOne;
        }

        public String getHeightNozTwo() {
            return heightNozTwo;
        }

        public void setHeightNozTwo(String heightNozTwo) {
            this.heightNozTwo = heightNozTwo;
        }

        public String getHexStr() {
            return hexStr;
        }

        public void setHexStr(String hexStr) {
            this.hexStr = hexStr;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
