/*
 * Holds a goods purchase review response as plain mutable data: a code, a description and a list
 * of ResourcesBean records. Each record carries the applicant's id, account and name, the
 * reviewer's matching three fields, goods names, a sequence number, a numeric result, two type
 * strings, cause, notes and three times. Accessors only store and return values. No move from
 * applied to checked is enforced, so any combination of filled and empty fields can exist.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class GoodsBuyExamineBean {

    private String code;
    private String desc;
    /**
     * Kept by reference and null until set. An empty list means no records were supplied, while
     * null means the list itself was never set.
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

        /**
         * The application id is a String while pigfarmId is an int, so the two identifiers are
         * compared in different ways.
         */
        private String goodsApplyId;
        private int pigfarmId;
        private String applyUserId;
        private String applyUserAccount;
        private String applyUserName;
        private String goodsNames;
        /**
         * seqNum defaults to 0 when never set, so an unset sequence number looks the same as 0.
         */
        private int seqNum;
        /**
         * checkUserId, checkUserAccount and checkUserName mirror the three applyUser fields above,
         * but for the reviewer. Each is null until set.
         */
        private String checkUserId;
        private String checkUserAccount;
        private String checkUserName;
        /**
         * applyResult is an int with no meaning mapped here. An unset value reads as 0, the same
         * as a result explicitly set to 0.
         */
        private int applyResult;
        /**
         * applyType1 and applyType2 are separate text fields, with no link between them checked.
         */
        private String applyType1;
        private String applyType2;
        /**
         * getTime and createTime are longs, while checkTime below is kept as a String, so
         * comparing the review time with them needs parsing first.
         */
        private long getTime;
        private long createTime;
        /**
         * applyCause and notes are free text and may be null.
         */
        private String applyCause;
        private String notes;
        private String checkTime;

        public String getGoodsApplyId() {
            return goodsApplyId;
        }

        public void setGoodsApplyId(String goodsApplyId) {
            this.goodsApplyId = goodsApplyId;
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

        public String getApplyUserAccount() {
            return applyUserAccount;
        }

        public void setApplyUserAccount(String applyUserAccount) {
            this.applyUserAccount = applyUserAccount;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getGoodsNames() {
            return goodsNames;
        }

        public void setGoodsNames(String goodsNames) {
            this.goodsNames = goodsNames;
        }

        public int getSeqNum() {
            return seqNum;
        }

        public void setSeqNum(int seqNum) {
            this.seqNum = seqNum;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getCheckUserAccount() {
            return checkUserAccount;
        }

        public void setCheckUserAccount(String checkUserAccount) {
            this.checkUserAccount = checkUserAccount;
        }

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public int getApplyResult() {
            return applyResult;
        }

        public void setApplyResult(int applyResult) {
            this.applyResult = applyResult;
        }

        public String getApplyType1() {
            return applyType1;
        }

        public void setApplyType1(String applyType1) {
            this.applyType1 = applyType1;
        }

        public String getApplyType2() {
            return applyType2;
        }

        public void setApplyType2(String applyType2) {
            this.applyType2 = applyType2;
        }

        public long getGetTime() {
            return getTime;
        }

        public void setGetTime(long getTime) {
            this.getTime = getTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getApplyCause() {
            return applyCause;
        }

        public void setApplyCause(String applyCause) {
            this.applyCause = applyCause;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }
    }
}
