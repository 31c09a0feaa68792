/*
 * Plain holder for a reply with a code, a description and a list of ResourcesBean entries. Each
 * entry pairs a version string and a log text with a createTime long, and every accessor only
 * reads or writes its own field.
 */
package com.garbedor.zzhopen.data.source.remote.useraccount;

import java.util.List;

public class UpdateHistoryBean {

    private String code;
    private String desc;
    /**
     * Stays null until setResources runs, so a reader must allow for null as well as for an empty
     * list.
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

    public static class ResourcesBean {

        private String newVersion;
        private String updateLog;
        /**
         * A primitive long, so it reads 0 rather than null when the reply never set it.
         */
        private long createTime;

        public String getNewVersion() {
            return newVersion;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public void setUpdateLog(String updateLog) {
            this.updateLog = updateLog;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
