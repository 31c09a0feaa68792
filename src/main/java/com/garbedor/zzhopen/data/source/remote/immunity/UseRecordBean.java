/*
 * Holds one response made of a code string, a description string and a list of ResourceBean rows,
 * each row carrying the fields of a single usage record such as batch, names, counts, pen and
 * time. All members are plain getters and setters with no checks or conversions, so every value
 * stays exactly as set, and unset fields stay null for objects and 0 for numbers.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

public class UseRecordBean {

    private String code;
    private String desc;
    /**
     * Null until setResource runs; getResource hands back this same list, so a caller that adds or
     * removes rows changes the bean's contents.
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
     * Static nested, so rows can be built without an outer UseRecordBean; the outer list is the
     * only link between them.
     */
    public static class ResourceBean {

        private String batchNum;
        private String daName;
        private String drugName;
        private int drugUse;
        private String firm;
        /**
         * Kept as text while pigCount is an int; nothing here parses or checks it, so any string,
         * including an empty one, is stored as given.
         */
        private String nums;
        private int pigCount;
        private int pigType;
        private String pigpenName;
        private String speces;
        /**
         * Stored as a raw long; no unit or time zone is applied in this class.
         */
        private long useTime;

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public int getPigCount() {
            return pigCount;
        }

        public void setPigCount(int pigCount) {
            this.pigCount = pigCount;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDaName() {
            return daName;
        }

        public void setDaName(String daName) {
            this.daName = daName;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public long getUseTime() {
            return useTime;
        }

        public void setUseTime(long useTime) {
            this.useTime = useTime;
        }

        public String getSpeces() {
            return speces;
        }

        public void setSpeces(String speces) {
            this.speces = speces;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public int getDrugUse() {
            return drugUse;
        }

        public void setDrugUse(int drugUse) {
            this.drugUse = drugUse;
        }
    }
}
