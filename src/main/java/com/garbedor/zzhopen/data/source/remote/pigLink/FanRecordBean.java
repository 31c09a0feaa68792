/*
 * Holds a fan response as plain mutable data: an outer object with a code string, a description
 * string and a list of ResourcesBean records, each record a flat set of readings and counters. No
 * method computes anything. Every getter returns its field as stored and every setter overwrites
 * it. A new object therefore starts with null String, List and reference fields and zero int and
 * long fields until something fills them. The nested ResourcesBean is static, so records can be
 * built without an outer instance.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class FanRecordBean {

    /**
     * The status code is kept as text, and nothing here limits its values, so any comparison
     * against expected codes happens outside this class.
     */
    private String code;
    private String desc;
    /**
     * Null until set. The setter stores the given list itself, so later changes through either
     * reference show up in both, and an empty list and a null list stay distinct.
     */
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
     * One record of the resources list. It is static, so it holds no link to the FanRecordBean
     * that contains it and can be created on its own.
     */
    public static class ResourcesBean {

        private int id;
        /**
         * Numeric here, while the record in FeedLineStatusBean keeps its hwDeviceId as a String,
         * so values moved between the two need conversion.
         */
        private int hwDeviceId;
        private int fanModel;
        /**
         * Kept as text, as are fanStatusLine and every currTemp, currHum and currCo2 field. Any
         * numeric use needs parsing, and that caller must handle a null or non-numeric value.
         */
        private String fanStatus;
        private String fanStatusLine;
        private int hzStatus;
        /**
         * A numbered series of separate fields rather than an array: currTemp1 to currTemp5, with
         * the same 1 to 5 pattern for currHum and currCo2. Adding a sixth slot means a new field
         * plus its getter and setter.
         */
        private String currTemp1;
        private String currTemp2;
        private String currTemp3;
        private String currTemp4;
        private String currHum1;
        private String currHum2;
        private String currHum3;
        private String currHum4;
        private String currCo21;
        private String currCo22;
        private String currCo23;
        private String currCo24;
        private int workHzTime;
        /**
         * workTime1 to workTime10 are plain ints that default to 0, so an unset slot cannot be
         * told apart from one set to zero.
         */
        private int workTime1;
        private int workTime2;
        private int workTime3;
        private int workTime4;
        private int workTime5;
        private int workTime6;
        /**
         * getTime and createTime are long, so values above the int limit of 2147483647 fit. Both
         * default to 0 when never set.
         */
        private long getTime;
        private long createTime;
        private String resCode;
        /**
         * The fifth members of the numbered series sit after resCode, apart from the first four.
         * Their accessors also come near the end of the class, so locate them by name rather than
         * by position.
         */
        private String currHum5;
        private String currCo25;
        private String currTemp5;
        private int workTime7;
        private int workTime8;
        private int workTime9;
        private int workTime10;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHwDeviceId() {
            return hwDeviceId;
        }

        public void setHwDeviceId(int hwDeviceId) {
            this.hwDeviceId = hwDeviceId;
        }

        public int getFanModel() {
            return fanModel;
        }

        public void setFanModel(int fanModel) {
            this.fanModel = fanModel;
        }

        public String getFanStatus() {
            return fanStatus;
        }

        public void setFanStatus(String fanStatus) {
            this.fanStatus = fanStatus;
        }

        public String getFanStatusLine() {
            return fanStatusLine;
        }

        public void setFanStatusLine(String fanStatusLine) {
            this.fanStatusLine = fanStatusLine;
        }

        public int getHzStatus() {
            return hzStatus;
        }

        public void setHzStatus(int hzStatus) {
            this.hzStatus = hzStatus;
        }

        public String getCurrTemp1() {
            return currTemp1;
        }

        public void setCurrTemp1(String currTemp1) {
            this.currTemp1 = currTemp1;
        }

        public String getCurrTemp2() {
            return currTemp2;
        }

        public void setCurrTemp2(String currTemp2) {
            this.currTemp2 = currTemp2;
        }

        public String getCurrTemp3() {
            return currTemp3;
        }

        public void setCurrTemp3(String currTemp3) {
            this.currTemp3 = currTemp3;
        }

        public String getCurrTemp4() {
            return currTemp4;
        }

        public void setCurrTemp4(String currTemp4) {
            this.currTemp4 = currTemp4;
        }

        public String getCurrHum1() {
            return currHum1;
        }

        public void setCurrHum1(String currHum1) {
            this.currHum1 = currHum1;
        }

        public String getCurrHum2() {
            return currHum2;
        }

        public void setCurrHum2(String currHum2) {
            this.currHum2 = currHum2;
        }

        public String getCurrHum3() {
            return currHum3;
        }

        public void setCurrHum3(String currHum3) {
            this.currHum3 = currHum3;
        }

        public String getCurrHum4() {
            return currHum4;
        }

        public void setCurrHum4(String currHum4) {
            this.currHum4 = currHum4;
        }

        public String getCurrCo21() {
            return currCo21;
        }

        public void setCurrCo21(String currCo21) {
            this.currCo21 = currCo21;
        }

        public String getCurrCo22() {
            return currCo22;
        }

        public void setCurrCo22(String currCo22) {
            this.currCo22 = currCo22;
        }

        public String getCurrCo23() {
            return currCo23;
        }

        public void setCurrCo23(String currCo23) {
            this.currCo23 = currCo23;
        }

        public String getCurrCo24() {
            return currCo24;
        }

        public void setCurrCo24(String currCo24) {
            this.currCo24 = currCo24;
        }

        public int getWorkHzTime() {
            return workHzTime;
        }

        public void setWorkHzTime(int workHzTime) {
            this.workHzTime = workHzTime;
        }

        public int getWorkTime1() {
            return workTime1;
        }

        public void setWorkTime1(int workTime1) {
            this.workTime1 = workTime1;
        }

        public int getWorkTime2() {
            return workTime2;
        }

        public void setWorkTime2(int workTime2) {
            this.workTime2 = workTime2;
        }

        public int getWorkTime3() {
            return workTime3;
        }

        public void setWorkTime3(int workTime3) {
            this.workTime3 = workTime3;
        }

        public int getWorkTime4() {
            return workTime4;
        }

        public void setWorkTime4(int workTime4) {
            this.workTime4 = workTime4;
        }

        public int getWorkTime5() {
            return workTime5;
        }

        public void setWorkTime5(int workTime5) {
            this.workTime5 = workTime5;
        }

        public int getWorkTime6() {
            return workTime6;
        }

        public void setWorkTime6(int workTime6) {
            this.workTime6 = workTime6;
        }

        /**
         * The field is named getTime, so its accessor carries a doubled prefix, and JavaBeans
         * introspection reports the property as getTime.
         */
        public long getGetTime() {
            return getTime;
        }

        public void setGetTime(long getTime) {
            this.getTime = getTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getResCode() {
            return resCode;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }

        public String getCurrHum5() {
            return currHum5;
        }

        public void setCurrHum5(String currHum5) {
            this.currHum5 = currHum5;
        }

        public String getCurrCo25() {
            return currCo25;
        }

        public void setCurrCo25(String currCo25) {
            this.currCo25 = currCo25;
        }

        public int getWorkTime7() {
            return workTime7;
        }

        public void setWorkTime7(int workTime7) {
            this.workTime7 = workTime7;
        }

        public int getWorkTime8() {
            return workTime8;
        }

        public void setWorkTime8(int workTime8) {
            this.workTime8 = workTime8;
        }

        public int getWorkTime9() {
            return workTime9;
        }

        public void setWorkTime9(int workTime9) {
            this.workTime9 = workTime9;
        }

        public int getWorkTime10() {
            return workTime10;
        }

        public void setWorkTime10(int workTime10) {
            this.workTime10 = workTime10;
        }

        /**
         * Accessor pair for currTemp5, placed last in the class rather than beside currTemp1 to
         * currTemp4.
         */
        public String getCurrTemp5() {
            return currTemp5;
        }

        public void setCurrTemp5(String currTemp5) {
            this.currTemp5 = currTemp5;
        }
    }
}
