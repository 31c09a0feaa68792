/*
 * Wraps a code and desc pair around a list named resources, where each entry records an int
 * fileType, a fileUrl and a fileSize; the nested class stores these without checking or converting
 * them.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class CheckImgsBean {

    private String code;
    private String desc;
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

        private int fileType;
        private String fileUrl;
        /**
         * Held as a string rather than a number, so size arithmetic needs parsing first, and text
         * that is not a number stays as given.
         */
        private String fileSize;

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }
    }
}
