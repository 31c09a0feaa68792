/*
 * Pairs a code and desc string with a list of ResourceBean rows, each describing one pigpen's
 * water device: identifiers, flow and remaining water, purchase totals, Height, Low and Current
 * stress values, a time, a state, and update and create times. All accessors store or return their
 * field as given, with no conversion or checks.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.ArrayList;

public class PigpenWaterBean {

    private String code;
    private String desc;
    /**
     * Null until setResource is called; the getter returns that same list, so a caller iterating
     * it needs a null check first.
     */
    private ArrayList<ResourceBean> resource;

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

    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Static nested row type that shares its simple name with the ResourceBean classes of the
     * sibling beans, so qualify it as PigpenWaterBean.ResourceBean when more than one is in scope.
     */
    public static class ResourceBean {

        /**
         * pigpenWaterId and pigfarmId are Integer, so they read null until set, and unboxing an
         * unset one throws NullPointerException.
         */
        private Integer pigpenWaterId;
        private Integer pigfarmId;
        private String pigfarmNum;
        private String pigpenId;
        private String pigpenNum;
        private String deviceNum;
        /**
         * Water quantities are Strings, so adding them takes parsing first, since "3" + "4" in
         * Java concatenates to "34" rather than giving 7.
         */
        private String waterFlow;
        private String remainWater;
        private String todayBuyWater;
        /**
         * buyAllTimes is an Integer while buyAllWater and todayBuyWater are Strings, so arithmetic
         * across them needs a parse, and buyAllTimes may be null.
         */
        private Integer buyAllTimes;
        private String buyAllWater;
        /**
         * heightStress, lowStress and currentStress are independent text values; nothing keeps
         * currentStress between the other two.
         */
        private String heightStress;
        private String lowStress;
        private String currentStress;
        private String waterTime;
        private String waterState;
        /**
         * updateTime is a Long while createTime is a String, so the two times in one row cannot be
         * compared directly.
         */
        private Long updateTime;
        private String createTime;
        private String pigpenName;

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public String getCurrentStress() {
            return currentStress;
        }

        public void setCurrentStress(String currentStress) {
            this.currentStress = currentStress;
        }

        public Integer getPigpenWaterId() {
            return pigpenWaterId;
        }

        public void setPigpenWaterId(Integer pigpenWaterId) {
            this.pigpenWaterId = pigpenWaterId;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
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

        public String getWaterTime() {
            return waterTime;
        }

        public void setWaterTime(String waterTime) {
            this.waterTime = waterTime;
        }

        public String getHeightStress() {
            return heightStress;
        }

        public void setHeightStress(String heightStress) {
            this.heightStress = heightStress;
        }

        public String getLowStress() {
            return lowStress;
        }

        public void setLowStress(String lowStress) {
            this.lowStress = lowStress;
        }

        public String getWaterFlow() {
            return waterFlow;
        }

        public void setWaterFlow(String waterFlow) {
            this.waterFlow = waterFlow;
        }

        public String getRemainWater() {
            return remainWater;
        }

        public void setRemainWater(String remainWater) {
            this.remainWater = remainWater;
        }

        public String getTodayBuyWater() {
            return todayBuyWater;
        }

        public void setTodayBuyWater(String todayBuyWater) {
            this.todayBuyWater = todayBuyWater;
        }

        public Integer getBuyAllTimes() {
            return buyAllTimes;
        }

        public void setBuyAllTimes(Integer buyAllTimes) {
            this.buyAllTimes = buyAllTimes;
        }

        public String getBuyAllWater() {
            return buyAllWater;
        }

        public void setBuyAllWater(String buyAllWater) {
            this.buyAllWater = buyAllWater;
        }

        public String getWaterState() {
            return waterState;
        }

        public void setWaterState(String waterState) {
            this.waterState = waterState;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
