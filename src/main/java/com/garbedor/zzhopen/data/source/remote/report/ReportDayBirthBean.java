/*
 * Carries a report for a single day: a code, a desc and one ResourceBean with that day's counts
 * and average weights. Unlike ReportBirthComBean, which holds a list of rows, resource is a single
 * object and is null until set, so readers must check it before calling its getters. The row
 * fields match ReportBirthComBean.ResourcesBean in name and type. Getters return what setters
 * stored, with no checks or derived values.
 */
package com.garbedor.zzhopen.data.source.remote.report;

/**
 * Describe:产房日报
 */

public class ReportDayBirthBean {

    private String code;
    private String desc;
    /**
     * Null until setResource is called, so calling getResource().getPigCount() on a fresh instance
     * throws NullPointerException.
     */
    private ResourceBean resource;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourceBean getResource() {
        return resource;
    }

    /**
     * Keeps the given object itself, so changes made later through the caller's reference show
     * through getResource.
     */
    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Int and long fields read 0 when unset and String fields read null, so for the counts a day
     * with no data and a day of zeros look alike.
     */
    public static class ResourceBean {

        private int careNestCount;
        /**
         * Average weights are Strings kept exactly as set; any parsing into numbers happens
         * outside this class and must cope with null.
         */
        private String carePigAvgWeight;
        private int pigfarmId;
        /**
         * Row id as an int, so an id of 0 and an id never set are indistinguishable.
         */
        private int reportDayBirthId;
        private int malformationCount;
        private String reportTime;
        private int liveCount;
        private int pigCount;
        private int weakCount;
        private String pigAvgWeight;
        /**
         * A long defaulting to 0, while reportTime holds a time separately as text.
         */
        private long createTime;
        private String nestAvgWeight;
        private int healthCount;
        private int nestCount;
        private int mummyCount;
        private int carePigCount;
        private int stillbirthCount;
        private String careNestAvgWeight;

        public int getCareNestCount() {
            return careNestCount;
        }

        public void setCareNestCount(int careNestCount) {
            this.careNestCount = careNestCount;
        }

        public String getCarePigAvgWeight() {
            return carePigAvgWeight;
        }

        public void setCarePigAvgWeight(String carePigAvgWeight) {
            this.carePigAvgWeight = carePigAvgWeight;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getReportDayBirthId() {
            return reportDayBirthId;
        }

        public void setReportDayBirthId(int reportDayBirthId) {
            this.reportDayBirthId = reportDayBirthId;
        }

        public int getMalformationCount() {
            return malformationCount;
        }

        public void setMalformationCount(int malformationCount) {
            this.malformationCount = malformationCount;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        /**
         * liveCount, healthCount, weakCount and the other counts are independent fields, and no
         * sum of them is checked against pigCount.
         */
        public int getLiveCount() {
            return liveCount;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        public int getPigCount() {
            return pigCount;
        }

        public void setPigCount(int pigCount) {
            this.pigCount = pigCount;
        }

        public int getWeakCount() {
            return weakCount;
        }

        public void setWeakCount(int weakCount) {
            this.weakCount = weakCount;
        }

        public String getPigAvgWeight() {
            return pigAvgWeight;
        }

        public void setPigAvgWeight(String pigAvgWeight) {
            this.pigAvgWeight = pigAvgWeight;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the stored text unchanged, possibly null.
         */
        public String getNestAvgWeight() {
            return nestAvgWeight;
        }

        public void setNestAvgWeight(String nestAvgWeight) {
            this.nestAvgWeight = nestAvgWeight;
        }

        public int getHealthCount() {
            return healthCount;
        }

        public void setHealthCount(int healthCount) {
            this.healthCount = healthCount;
        }

        public int getNestCount() {
            return nestCount;
        }

        public void setNestCount(int nestCount) {
            this.nestCount = nestCount;
        }

        public int getMummyCount() {
            return mummyCount;
        }

        public void setMummyCount(int mummyCount) {
            this.mummyCount = mummyCount;
        }

        public int getCarePigCount() {
            return carePigCount;
        }

        public void setCarePigCount(int carePigCount) {
            this.carePigCount = carePigCount;
        }

        public int getStillbirthCount() {
            return stillbirthCount;
        }

        public void setStillbirthCount(int stillbirthCount) {
            this.stillbirthCount = stillbirthCount;
        }

        public String getCareNestAvgWeight() {
            return careNestAvgWeight;
        }

        /**
         * Stores the text as given; no format or range check is applied.
         */
        public void setCareNestAvgWeight(String careNestAvgWeight) {
            this.careNestAvgWeight = careNestAvgWeight;
        }
    }
}
