/*
 * Carries a report result as a code, a desc and a list of ResourcesBean rows, each holding a day's
 * counts and average weights for one pigfarmId. Counts are ints and averages are Strings, and this
 * class does no arithmetic or parsing. A reader that wants numbers from nestAvgWeight or the care
 * weights must parse them itself and handle null. The rows carry the same fields as
 * ReportDayBirthBean.ResourceBean, but here several arrive in a list rather than as one object.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

public class ReportBirthComBean {

    private String code;
    private String desc;
    /**
     * Null until setResources is called, and an empty list is also possible, so readers must check
     * both.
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

    /**
     * Keeps the caller's list reference rather than copying it, so later edits to that list show
     * through getResources.
     */
    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * Plain row of fields; each setter writes only its own field, and nothing ties one field to
     * another.
     */
    public static class ResourcesBean {

        /**
         * Average weights are kept as text, so their format and precision are whatever the setter
         * was given, and null means unset.
         */
        private String careNestAvgWeight;
        /**
         * Int counts read 0 when never set, so a 0 cannot be told apart from a missing value.
         */
        private int careNestCount;
        private String carePigAvgWeight;
        private int carePigCount;
        /**
         * A long that defaults to 0; reportTime stores a time separately as a String.
         */
        private long createTime;
        private int healthCount;
        private int liveCount;
        private int malformationCount;
        private int mummyCount;
        private String nestAvgWeight;
        private int nestCount;
        private String pigAvgWeight;
        private int pigCount;
        private int pigfarmId;
        /**
         * Row id held as an int, whereas ReportBreedComBean keeps its row id as a String.
         */
        private int reportDayBirthId;
        private String reportTime;
        private int stillbirthCount;
        private int weakCount;

        public int getReportDayBirthId() {
            return reportDayBirthId;
        }

        public void setReportDayBirthId(int reportDayBirthId) {
            this.reportDayBirthId = reportDayBirthId;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getNestCount() {
            return nestCount;
        }

        public void setNestCount(int nestCount) {
            this.nestCount = nestCount;
        }

        /**
         * No relation between pigCount, liveCount, healthCount, weakCount and the other counts is
         * enforced; for example, a liveCount above pigCount is stored as given.
         */
        public int getPigCount() {
            return pigCount;
        }

        public void setPigCount(int pigCount) {
            this.pigCount = pigCount;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        public int getHealthCount() {
            return healthCount;
        }

        public void setHealthCount(int healthCount) {
            this.healthCount = healthCount;
        }

        public int getWeakCount() {
            return weakCount;
        }

        public void setWeakCount(int weakCount) {
            this.weakCount = weakCount;
        }

        public int getMalformationCount() {
            return malformationCount;
        }

        public void setMalformationCount(int malformationCount) {
            this.malformationCount = malformationCount;
        }

        public int getStillbirthCount() {
            return stillbirthCount;
        }

        public void setStillbirthCount(int stillbirthCount) {
            this.stillbirthCount = stillbirthCount;
        }

        public int getMummyCount() {
            return mummyCount;
        }

        public void setMummyCount(int mummyCount) {
            this.mummyCount = mummyCount;
        }

        /**
         * Returns the stored text as is, possibly null, without converting it to a number.
         */
        public String getNestAvgWeight() {
            return nestAvgWeight;
        }

        public void setNestAvgWeight(String nestAvgWeight) {
            this.nestAvgWeight = nestAvgWeight;
        }

        public String getPigAvgWeight() {
            return pigAvgWeight;
        }

        public void setPigAvgWeight(String pigAvgWeight) {
            this.pigAvgWeight = pigAvgWeight;
        }

        public int getCareNestCount() {
            return careNestCount;
        }

        public void setCareNestCount(int careNestCount) {
            this.careNestCount = careNestCount;
        }

        public int getCarePigCount() {
            return carePigCount;
        }

        public void setCarePigCount(int carePigCount) {
            this.carePigCount = carePigCount;
        }

        public String getCareNestAvgWeight() {
            return careNestAvgWeight;
        }

        public void setCareNestAvgWeight(String careNestAvgWeight) {
            this.careNestAvgWeight = careNestAvgWeight;
        }

        public String getCarePigAvgWeight() {
            return carePigAvgWeight;
        }

        public void setCarePigAvgWeight(String carePigAvgWeight) {
            this.carePigAvgWeight = carePigAvgWeight;
        }

        /**
         * Returns the raw long, 0 if never set; no date conversion is done here.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
