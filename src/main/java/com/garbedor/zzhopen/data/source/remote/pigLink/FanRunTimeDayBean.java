/*
 * Wraps a code and desc pair around a list of entries, each pairing a dayTime string with ten
 * numbered int counters. It matches the counter layout of EnvFanWorkTimeBean without countHz, and
 * holds many entries where that class holds one object. Every accessor reads or writes a single
 * field directly.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class FanRunTimeDayBean {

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
     * Returns the stored list itself rather than a copy, and null before setResources runs.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        /**
         * Kept as text, so entries are neither parsed nor sorted by date here; the list keeps
         * whatever order it had when passed to setResources.
         */
        private String dayTime;
        /**
         * Each counter is a primitive int reading 0 until set; with count1 at 5 and the rest
         * unset, the other nine getters return 0.
         */
        private int count1;
        private int count2;
        private int count3;
        private int count4;
        private int count5;
        private int count6;
        private int count7;
        private int count8;
        private int count9;
        /**
         * Last of the ten counters; no field here sums or checks them.
         */
        private int count10;

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public int getCount1() {
            return count1;
        }

        public void setCount1(int count1) {
            this.count1 = count1;
        }

        public int getCount2() {
            return count2;
        }

        public void setCount2(int count2) {
            this.count2 = count2;
        }

        public int getCount3() {
            return count3;
        }

        public void setCount3(int count3) {
            this.count3 = count3;
        }

        public int getCount4() {
            return count4;
        }

        public void setCount4(int count4) {
            this.count4 = count4;
        }

        public int getCount5() {
            return count5;
        }

        public void setCount5(int count5) {
            this.count5 = count5;
        }

        public int getCount6() {
            return count6;
        }

        public void setCount6(int count6) {
            this.count6 = count6;
        }

        public int getCount7() {
            return count7;
        }

        public void setCount7(int count7) {
            this.count7 = count7;
        }

        public int getCount8() {
            return count8;
        }

        public void setCount8(int count8) {
            this.count8 = count8;
        }

        public int getCount9() {
            return count9;
        }

        public void setCount9(int count9) {
            this.count9 = count9;
        }

        public int getCount10() {
            return count10;
        }

        public void setCount10(int count10) {
            this.count10 = count10;
        }
    }
}
