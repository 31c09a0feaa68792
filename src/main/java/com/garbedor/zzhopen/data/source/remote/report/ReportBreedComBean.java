/*
 * Carries a report result as a code, a desc and a list of ResourcesBean rows, each holding a day's
 * breed counts and cspOut counts for one pigfarmId. It matches ReportDayBreedBean field for field,
 * except that reportDayBreedId and createTime are Strings here instead of int and long. Code that
 * moves values between the two classes must convert those two fields. Getters return what setters
 * stored with no checks, or null and 0 when unset.
 */
package com.garbedor.zzhopen.data.source.remote.report;

import java.util.List;

/**
 * 配怀日报
 */

public class ReportBreedComBean {

    private String code;
    private String desc;
    /**
     * May be null before setResources runs, or empty, so readers must handle both.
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
     * Keeps the caller's list reference, not a copy, so later changes to that list are seen by
     * getResources.
     */
    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        private int backBreedCount;
        private int breedCount;
        /**
         * A String here, so it reads null when unset rather than 0 as the long in
         * ReportDayBreedBean does.
         */
        private String createTime;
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
         * Also a String. Comparing it with the int id in ReportDayBreedBean needs a conversion
         * such as Integer.parseInt, which throws NumberFormatException on null or non-numeric
         * text.
         */
        private String reportDayBreedId;
        private String reportTime;
        private int reserveBreedCount;
        private int weaningBreedCount;

        public String getReportDayBreedId() {
            return reportDayBreedId;
        }

        public void setReportDayBreedId(String reportDayBreedId) {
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

        /**
         * The breed counts for weaning, reserve, back, flow, empty and other are stored
         * separately, and no sum of them is checked against breedCount.
         */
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
         * cspOutCount is not kept in step with cspOutBack, cspOutFlow, cspOutEmpty, cspOutDie and
         * cspOutTaotai; each setter writes only its own field.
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
         * Returns the text as given, possibly null; no date parsing happens here.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
