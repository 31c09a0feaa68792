/*
 * Carries the answer that lists disinfection areas: the common code and desc at the top, then one
 * ResourceBean per area with its id, name, owning farm id and creation time. Getters return the
 * stored references, so the list is shared with whoever set it.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import java.util.List;

/**
 * Disinfection areas of a farm.
 */
public class DisinfectionAreaBean {

    private String code;
    private String desc;
    /**
     * Null until set, since no default list is created here.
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
     * pigfarmId 0 marks a built-in area that cannot be changed.
     */
    public static class ResourceBean {

        /**
         * A primitive int, so an id that was never set reads as 0, not null.
         */
        private int daId;
        private String daName;
        private int pigfarmId;
        /**
         * Kept as a long so values beyond the int limit of 2147483647 still fit.
         */
        private long createTime;

        public int getDaId() {
            return daId;
        }

        public void setDaId(int daId) {
            this.daId = daId;
        }

        public String getDaName() {
            return daName;
        }

        public void setDaName(String daName) {
            this.daName = daName;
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
