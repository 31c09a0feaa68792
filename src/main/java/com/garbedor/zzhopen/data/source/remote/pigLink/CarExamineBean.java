/*
 * Models a reply of a code, a desc and a list of ResourcesBean records, each describing one check
 * request. A record holds the applying user, the car type, the checking user and result, the
 * request and check times, the copyUser lists, the check images and a pigfarmId. All members are
 * plain field accessors with no logic, so values are held exactly as set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class CarExamineBean {

    private String code;
    private String desc;
    /**
     * Null until set; the getter hands out this list itself, not a copy, so edits through it
     * change this bean.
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
     * One record of the list, usable without an outer instance.
     */
    public static class ResourcesBean {

        /**
         * An int id here, while CarExamineBean2 and CarExamineAssistBean key their records by a
         * String deconCheck2Id instead.
         */
        private int deconCheckId;
        private String applyUserId;
        private String applyUserPhone;
        private String applyUserName;
        private String carType;
        private String checkUserId;
        private String checkUserPhone;
        private String checkUserName;
        private int checkResult;
        /**
         * applyTime is a long but checkTime just below is a String, so code that compares or
         * formats the two must treat them differently.
         */
        private long applyTime;
        private String checkTime;
        /**
         * The copyUser ids, phones and names are three separate single strings, not lists.
         * Splitting them into entries and keeping the three in the same order is up to the caller,
         * since nothing here links them.
         */
        private String copyUserIds;
        private String copyUserPhones;
        private String copyUserNames;
        /**
         * One string for the check images; no splitting or parsing happens here.
         */
        private String checkImgs;
        /**
         * Declared last, yet its accessors sit right after deconCheckId's; the order has no effect
         * on behaviour.
         */
        private int pigfarmId;

        public int getDeconCheckId() {
            return deconCheckId;
        }

        public void setDeconCheckId(int deconCheckId) {
            this.deconCheckId = deconCheckId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getApplyUserId() {
            return applyUserId;
        }

        public void setApplyUserId(String applyUserId) {
            this.applyUserId = applyUserId;
        }

        public String getApplyUserPhone() {
            return applyUserPhone;
        }

        public void setApplyUserPhone(String applyUserPhone) {
            this.applyUserPhone = applyUserPhone;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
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

        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getCopyUserIds() {
            return copyUserIds;
        }

        public void setCopyUserIds(String copyUserIds) {
            this.copyUserIds = copyUserIds;
        }

        public String getCopyUserPhones() {
            return copyUserPhones;
        }

        public void setCopyUserPhones(String copyUserPhones) {
            this.copyUserPhones = copyUserPhones;
        }

        public String getCopyUserNames() {
            return copyUserNames;
        }

        public void setCopyUserNames(String copyUserNames) {
            this.copyUserNames = copyUserNames;
        }

        public String getCheckImgs() {
            return checkImgs;
        }

        public void setCheckImgs(String checkImgs) {
            this.checkImgs = checkImgs;
        }
    }
}
