/*
 * Holds a response with a code, a description and one ResourcesBean carrying ids, a user id, the
 * inxInfo text and an update time, all kept as given with no checks.
 */
package com.garbedor.zzhopen.data.source.remote.main;

public class AllAppIndexBean {

    private String code;
    /**
     * Null until setResources runs, so callers must check it before reading the nested ids.
     */
    private ResourcesBean resources;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResourcesBean getResources() {
        return resources;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static class ResourcesBean {

        private int id;
        private int pigfarmId;
        private String userId;
        /**
         * Stored as one opaque string; nothing here splits or parses it.
         */
        private String inxInfo;
        /**
         * A raw long with no unit applied; 0 until set, like the int ids above.
         */
        private long updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getInxInfo() {
            return inxInfo;
        }

        public void setInxInfo(String inxInfo) {
            this.inxInfo = inxInfo;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
