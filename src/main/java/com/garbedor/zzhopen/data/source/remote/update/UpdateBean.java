/*
 * Holds an update answer: a single resource object with six string fields for a new version, its
 * package address, a change log, a size, an md5 value and an isUpdate value. Unlike the other
 * response holders here it has no code or desc fields.
 */
package com.garbedor.zzhopen.data.source.remote.update;

public class UpdateBean {

    private ResourceBean resource;

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        private String newVersion;
        private String apkFileUrl;
        private String updateLog;
        /**
         * targetSize and isUpdate are stored as strings, so any numeric or yes/no reading of them
         * is left to the caller, which must also cope with null.
         */
        private String targetSize;
        private String newMd5;
        private String isUpdate;

        public String getNewVersion() {
            return newVersion;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }

        public String getApkFileUrl() {
            return apkFileUrl;
        }

        public void setApkFileUrl(String apkFileUrl) {
            this.apkFileUrl = apkFileUrl;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public void setUpdateLog(String updateLog) {
            this.updateLog = updateLog;
        }

        public String getTargetSize() {
            return targetSize;
        }

        public void setTargetSize(String targetSize) {
            this.targetSize = targetSize;
        }

        public String getNewMd5() {
            return newMd5;
        }

        public void setNewMd5(String newMd5) {
            this.newMd5 = newMd5;
        }

        public String getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(String isUpdate) {
            this.isUpdate = isUpdate;
        }
    }
}
