/*
 * Gson deserialization target for the pig-transfer query that RecordService.getPigTransfer posts
 * to transfer/queryTransferPig. The outer object holds the status pair code/desc and a list of
 * ResourceBean rows, with one row per transfer record. Gson fills every field by reflection,
 * matching JSON keys to field names, so the getters and setters are only for app code. Renaming a
 * field silently breaks that mapping unless a @SerializedName keeps the old key.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope: read code and desc before trusting resource, because these are the only
 * status fields the body carries.
 */
public class PigTransferBean {

    /**
     * Both stay null when the key is absent from the JSON, so callers comparing code must guard
     * against null.
     */
    private String code;
    private String desc;
    /**
     * Left null, not an empty list, when the response has no resource key; Gson builds the
     * concrete list type itself.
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
     * One transfer row, with a source (out*) and a destination (in*) side for farm, pen and batch.
     * Every value except dayAge is a String.
     */
    public static class ResourceBean {

        /**
         * The JSON key is a Java keyword and cannot be a field name, so the annotation maps it
         * onto classX; its getter and setter keep the classX spelling.
         */
        @SerializedName("class")
        private String classX;
        private String comId;
        private String createTime;
        /**
         * This is the only primitive field, so a missing or null key leaves it at 0 rather than
         * null; a 0 here cannot be told apart from an absent value.
         */
        private int dayAge;
        private String earNum;
        private String inBatch;
        /**
         * The farm and pen ids and names come in parallel in/out pairs, so the id and name of one
         * pen can be set independently and may disagree.
         */
        private String inPigfarmId;
        private String inPigfarmName;
        private String inPigpenId;
        private String inPigpenName;
        private String operateAccount;
        /**
         * Times arrive as raw strings; any parsing or formatting for display is left to the
         * caller.
         */
        private String operateTime;
        private String outBatch;
        private String outPigfarmId;
        private String outPigfarmName;
        private String outPigpenId;
        private String outPigpenName;
        private String pigTransferId;
        private String transferType;
        /**
         * Kept as a String like transferWeight, so totals need explicit parsing before any
         * arithmetic, and a null or non-numeric value must be handled there.
         */
        private String transferTotal;

        public String getOutPigpenName() {
            return outPigpenName;
        }

        public void setOutPigpenName(String outPigpenName) {
            this.outPigpenName = outPigpenName;
        }

        /**
         * Declared among the methods, but Gson maps fields by name, not by position, so this field
         * deserializes like the others.
         */
        private String transferWeight;

        public String getTransferTotal() {
            return transferTotal;
        }

        public void setTransferTotal(String transferTotal) {
            this.transferTotal = transferTotal;
        }

        public String getTransferWeight() {
            return transferWeight;
        }

        public void setTransferWeight(String transferWeight) {
            this.transferWeight = transferWeight;
        }

        public String getInBatch() {
            return inBatch;
        }

        public void setInBatch(String inBatch) {
            this.inBatch = inBatch;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public String getInPigfarmId() {
            return inPigfarmId;
        }

        public void setInPigfarmId(String inPigfarmId) {
            this.inPigfarmId = inPigfarmId;
        }

        public String getOperateAccount() {
            return operateAccount;
        }

        public void setOperateAccount(String operateAccount) {
            this.operateAccount = operateAccount;
        }

        public String getOutPigfarmName() {
            return outPigfarmName;
        }

        public void setOutPigfarmName(String outPigfarmName) {
            this.outPigfarmName = outPigfarmName;
        }

        public int getDayAge() {
            return dayAge;
        }

        public void setDayAge(int dayAge) {
            this.dayAge = dayAge;
        }

        public String getOutBatch() {
            return outBatch;
        }

        public void setOutBatch(String outBatch) {
            this.outBatch = outBatch;
        }

        public String getOutPigpenId() {
            return outPigpenId;
        }

        public void setOutPigpenId(String outPigpenId) {
            this.outPigpenId = outPigpenId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEarNum() {
            return earNum;
        }

        public void setEarNum(String earNum) {
            this.earNum = earNum;
        }

        public String getTransferType() {
            return transferType;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getInPigpenId() {
            return inPigpenId;
        }

        public void setInPigpenId(String inPigpenId) {
            this.inPigpenId = inPigpenId;
        }

        public String getPigTransferId() {
            return pigTransferId;
        }

        public void setPigTransferId(String pigTransferId) {
            this.pigTransferId = pigTransferId;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getInPigfarmName() {
            return inPigfarmName;
        }

        public void setInPigfarmName(String inPigfarmName) {
            this.inPigfarmName = inPigfarmName;
        }

        public String getInPigpenName() {
            return inPigpenName;
        }

        public void setInPigpenName(String inPigpenName) {
            this.inPigpenName = inPigpenName;
        }

        public String getOutPigfarmId() {
            return outPigfarmId;
        }

        public void setOutPigfarmId(String outPigfarmId) {
            this.outPigfarmId = outPigfarmId;
        }
    }
}
