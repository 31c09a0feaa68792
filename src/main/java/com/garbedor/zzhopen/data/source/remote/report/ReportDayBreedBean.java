/*
 * Carries a report for a single day: a code, a desc and one ResourceBean with the breed counts and
 * cspOut counts for one pigfarmId. Unlike ReportBreedComBean, resource is one object rather than a
 * list. Here reportDayBreedId is an int and createTime a long, so both read 0 when unset instead
 * of null. Getters return what setters stored, with no checks or derived values.
 */
package com.garbedor.zzhopen.data.source.remote.report;

/**
 * Describe:育种日报
 */

public class ReportDayBreedBean {

    private String code;
    private String desc;
    /**
     * Null until setResource runs, so readers must check it before reaching into the row.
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
     * Stores the given object reference itself, not a copy, so later changes through that
     * reference show through getResource.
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

    public static class ResourceBean {

        private int backBreedCount;
        /**
         * Each breed count is written only by its own setter, and no total is checked against
         * breedCount, so the counts may disagree.
         */
        private int breedCount;
        private long createTime;
        private int cspOutBack;
        private int cspOutCount;
        private int cspOutDie;
        private int cspOutEmpty;
        private int cspOutFlow;
        private int cspOutTaotai;
        private int emptyBreedCount;
        private int flowBreedCount;
        private int otherBreedCount;
        private int pigfarmId;
        /**
         * An int here, so an id of 0 cannot be told from one never set, whereas the list-based
         * ReportBreedComBean keeps this id as a String.
         */
        private int reportDayBreedId;
        private String reportTime;
        private int reserveBreedCount;
        private int weaningBreedCount;

        public int getReportDayBreedId() {
            return reportDayBreedId;
        }

        public void setReportDayBreedId(int reportDayBreedId) {
            this.reportDayBreedId = reportDayBreedId;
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

        public int getBreedCount() {
            return breedCount;
        }

        public void setBreedCount(int breedCount) {
            this.breedCount = breedCount;
        }

        public int getWeaningBreedCount() {
            return weaningBreedCount;
        }

        public void setWeaningBreedCount(int weaningBreedCount) {
            this.weaningBreedCount = weaningBreedCount;
        }

        public int getReserveBreedCount() {
            return reserveBreedCount;
        }

        public void setReserveBreedCount(int reserveBreedCount) {
            this.reserveBreedCount = reserveBreedCount;
        }

        public int getBackBreedCount() {
            return backBreedCount;
        }

        public void setBackBreedCount(int backBreedCount) {
            this.backBreedCount = backBreedCount;
        }

        public int getFlowBreedCount() {
            return flowBreedCount;
        }

        public void setFlowBreedCount(int flowBreedCount) {
            this.flowBreedCount = flowBreedCount;
        }

        public int getEmptyBreedCount() {
            return emptyBreedCount;
        }

        public void setEmptyBreedCount(int emptyBreedCount) {
            this.emptyBreedCount = emptyBreedCount;
        }

        public int getOtherBreedCount() {
            return otherBreedCount;
        }

        public void setOtherBreedCount(int otherBreedCount) {
            this.otherBreedCount = otherBreedCount;
        }

        /**
         * cspOutCount is stored on its own and is not recomputed from cspOutBack, cspOutFlow,
         * cspOutEmpty, cspOutDie or cspOutTaotai.
         */
        public int getCspOutCount() {
            return cspOutCount;
        }

        public void setCspOutCount(int cspOutCount) {
            this.cspOutCount = cspOutCount;
        }

        public int getCspOutBack() {
            return cspOutBack;
        }

        public void setCspOutBack(int cspOutBack) {
            this.cspOutBack = cspOutBack;
        }

        public int getCspOutFlow() {
            return cspOutFlow;
        }

        public void setCspOutFlow(int cspOutFlow) {
            this.cspOutFlow = cspOutFlow;
        }

        public int getCspOutEmpty() {
            return cspOutEmpty;
        }

        public void setCspOutEmpty(int cspOutEmpty) {
            this.cspOutEmpty = cspOutEmpty;
        }

        public int getCspOutDie() {
            return cspOutDie;
        }

        public void setCspOutDie(int cspOutDie) {
            this.cspOutDie = cspOutDie;
        }

        public int getCspOutTaotai() {
            return cspOutTaotai;
        }

        public void setCspOutTaotai(int cspOutTaotai) {
            this.cspOutTaotai = cspOutTaotai;
        }

        /**
         * Returns the raw long as set, or 0 if never set; no conversion to a date happens here.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
