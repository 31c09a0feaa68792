/*
 * Models a reply made of a code, a desc and a list of ResourcesBean entries. Each entry holds
 * assist and check details: ids, the check user's phone, name and head image, a count, a time, a
 * result and an image size. Every accessor only reads or writes its own field, with no checks or
 * conversion, so the objects carry exactly what was set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class CarExamineAssistBean {

    private String code;
    private String desc;
    /**
     * Null until set; the getter returns this same list rather than a copy, so changes made
     * through it are seen by every holder of this bean.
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

    /**
     * Static nested, so entries are built on their own without an outer CarExamineAssistBean
     * instance.
     */
    public static class ResourcesBean {

        /**
         * The int and long fields read 0 when never set, so a 0 here cannot be told apart from a
         * missing value, while the String fields read null.
         */
        private int assistId;
        private String deconCheck2Id;
        private int assistType;
        private String checkUserId;
        private String checkUserPhone;
        private String checkUserName;
        private String checkUserHeadImg;
        private int checkNum;
        /**
         * Kept as a long, whereas CarExamineBean keeps its checkTime as a String, so moving a time
         * between the two beans needs an explicit conversion.
         */
        private long checkTime;
        private int checkResult;
        private String assistInfo;
        /**
         * Stored as text with no parsing here, so a caller that needs a number must convert it and
         * deal with null.
         */
        private String imgSize;

        public int getAssistId() {
            return assistId;
        }

        public void setAssistId(int assistId) {
            this.assistId = assistId;
        }

        public String getDeconCheck2Id() {
            return deconCheck2Id;
        }

        public void setDeconCheck2Id(String deconCheck2Id) {
            this.deconCheck2Id = deconCheck2Id;
        }

        public int getAssistType() {
            return assistType;
        }

        public void setAssistType(int assistType) {
            this.assistType = assistType;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getCheckUserPhone() {
            return checkUserPhone;
        }

        public void setCheckUserPhone(String checkUserPhone) {
            this.checkUserPhone = checkUserPhone;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public String getCheckUserHeadImg() {
            return checkUserHeadImg;
        }

        public void setCheckUserHeadImg(String checkUserHeadImg) {
            this.checkUserHeadImg = checkUserHeadImg;
        }

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            this.checkNum = checkNum;
        }

        public long getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(long checkTime) {
            this.checkTime = checkTime;
        }

        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }

        public String getAssistInfo() {
            return assistInfo;
        }

        public void setAssistInfo(String assistInfo) {
            this.assistInfo = assistInfo;
        }

        public String getImgSize() {
            return imgSize;
        }

        public void setImgSize(String imgSize) {
            this.imgSize = imgSize;
        }
    }
}
