/*
 * Carries the answer that lists drug units: the common code and desc, then one ResourceBean per
 * unit with its id, name, owning farm id and creation time. The layout mirrors the disinfection
 * area answer, and getters hand back the stored references unchanged.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

/**
 * Drug units of a farm.
 */
public class DrugUnitBean {

    private String code;
    private String desc;
    /**
     * Null until set; callers iterating it must check for null first.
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
     * pigfarmId 0 marks a built-in unit that cannot be changed.
     */
    public static class ResourceBean {

        private int drugUnitId;
        /**
         * getDrugNuitName and setDrugNuitName carry this same spelling, so a rename has to touch
         * all three together to keep the property consistent.
         */
        private String drugNuitName;
        /**
         * An unset value also reads as 0, the same number the class comment gives for built-in
         * units.
         */
        private int pigfarmId;
        private long createTime;

        public int getDrugUnitId() {
            return drugUnitId;
        }

        public void setDrugUnitId(int drugUnitId) {
            this.drugUnitId = drugUnitId;
        }

        public String getDrugNuitName() {
            return drugNuitName;
        }

        public void setDrugNuitName(String drugNuitName) {
            this.drugNuitName = drugNuitName;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
