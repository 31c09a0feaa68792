/*
 * Holds a status code, a description and a list of water readings for pigpens, where each reading
 * is a ResourceBean. No method does more than read or replace one field, so the object enforces no
 * rule about which fields are filled or how they relate to each other. A caller fills the fields
 * through the setters and reads them back through the getters in any order. String and List fields
 * that are never set stay null, and int and long fields that are never set stay 0.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class PigpenWaterCurveBean {

    /**
     * code and desc are free text with no check on their content, and nothing here compares code
     * against any expected value.
     */
    private String code;
    private String desc;
    /**
     * setResource stores the list reference it is given, not a copy, so later changes to that
     * list, or to the list returned by getResource, show through this bean; the field is null
     * until set.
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
     * One reading row: int ids and String numbers for the farm, the pen and the device, a group of
     * stress, flow and water figures, a purchase count, and two long timestamps.
     */
    public static class ResourceBean {

        private String pigpenName;
        /**
         * The int ids read as 0 when never set, so a 0 from the getter cannot be told apart from a
         * value that was never supplied.
         */
        private int pigpenWaterId;
        private int pigfarmId;
        private String pigfarmNum;
        private int pigpenId;
        private String pigpenNum;
        private String deviceNum;
        /**
         * waterTime is text, unlike updateTime and createTime, which are long, so a caller must
         * parse it before doing any time arithmetic or comparing it with those two.
         */
        private String waterTime;
        /**
         * The figures from heightStress down to buyAllWater are held as String, except
         * buyAllTimes; any numeric use means parsing, and Integer.parseInt or Double.parseDouble
         * throws on null or non-numeric text, so callers must handle that case.
         */
        private String heightStress;
        private String lowStress;
        private String waterFlow;
        private String remainWater;
        private String todayBuyWater;
        /**
         * buyAllTimes is the only count among the water figures that is stored as an int, so it
         * needs no parsing and reads 0 when never set.
         */
        private int buyAllTimes;
        private String buyAllWater;
        private String waterState;
        private long updateTime;
        private long createTime;
        /**
         * currentStress is a String like heightStress and lowStress, so the same parsing rules
         * apply; nothing here checks that it lies between the high and low values.
         */
        private String currentStress;

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public int getPigpenWaterId() {
            return pigpenWaterId;
        }

        public void setPigpenWaterId(int pigpenWaterId) {
            this.pigpenWaterId = pigpenWaterId;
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

        public int getBuyAllTimes() {
            return buyAllTimes;
        }

        public void setBuyAllTimes(int buyAllTimes) {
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

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCurrentStress() {
            return currentStress;
        }

        public void setCurrentStress(String currentStress) {
            this.currentStress = currentStress;
        }
    }
}
