/*
 * Wraps a code/desc pair and an ArrayList of ResourceBean entries. Each entry describes an out pen
 * and an in pen through paired out/in ids, names, types and outPatchNum/inPatchNum strings. The
 * accessors are plain get/set pairs, and nothing cross-checks the out side against the in side or
 * derives one field from another.
 */
package com.garbedor.zzhopen.data.source.remote.record;

import java.util.ArrayList;

public class FattenPorkRecordBean {


    private String code;
    private String desc;
    /**
     * Kept as the exact ArrayList passed to setResource and returned unchanged by getResource. It
     * is null until set.
     */
    private ArrayList<ResourceBean> resource;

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

    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * All fields are boxed types or Strings, so each reads null until set. Unboxing any Integer id
     * or type, or the Long outTime, into a primitive while it is null throws NullPointerException.
     */
    public static class ResourceBean {


        private Integer porkRecordId;
        private Integer pigfarmId;
        private Integer outPigpenId;
        private String outPigpenName;
        private Integer inPigpenId;
        private String inPigpenName;
        private Integer outType;
        private Integer inType;
        private String outPatchNum;
        private String inPatchNum;
        /**
         * The two timestamps differ in type: outTime is a Long while inTime is a String, and
         * createTime is a String too. Ordering an out event against an in event therefore needs
         * converting one side first.
         */
        private Long  outTime;
        private String  inTime;
        private String operator;
        private String avgDays;
        /**
         * outNums is an Integer while avgWeight and allWeight are Strings, and nothing ties them
         * together. A record with outNums 5 and allWeight "500" still returns avgWeight as
         * whatever was set, not 100.
         */
        private Integer outNums;
        private String avgWeight;
        private String allWeight;
        private String createTime;

        public String getIsopen() {
            return isopen;
        }

        public void setIsopen(String isopen) {
            this.isopen = isopen;
        }

        /**
         * isopen is a String flag here, as in DeliverRecordBean, so tests on it use equals and
         * must allow for null.
         */
        private String isopen;

        public Integer getPorkRecordId() {
            return porkRecordId;
        }

        public void setPorkRecordId(Integer porkRecordId) {
            this.porkRecordId = porkRecordId;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public Integer getOutPigpenId() {
            return outPigpenId;
        }

        public void setOutPigpenId(Integer outPigpenId) {
            this.outPigpenId = outPigpenId;
        }

        public String getOutPigpenName() {
            return outPigpenName;
        }

        public void setOutPigpenName(String outPigpenName) {
            this.outPigpenName = outPigpenName;
        }

        public Integer getInPigpenId() {
            return inPigpenId;
        }

        public void setInPigpenId(Integer inPigpenId) {
            this.inPigpenId = inPigpenId;
        }

        public String getInPigpenName() {
            return inPigpenName;
        }

        public void setInPigpenName(String inPigpenName) {
            this.inPigpenName = inPigpenName;
        }

        public Integer getOutType() {
            return outType;
        }

        public void setOutType(Integer outType) {
            this.outType = outType;
        }

        public Integer getInType() {
            return inType;
        }

        public void setInType(Integer inType) {
            this.inType = inType;
        }

        public String getOutPatchNum() {
            return outPatchNum;
        }

        public void setOutPatchNum(String outPatchNum) {
            this.outPatchNum = outPatchNum;
        }

        public String getInPatchNum() {
            return inPatchNum;
        }

        public void setInPatchNum(String inPatchNum) {
            this.inPatchNum = inPatchNum;
        }

        public Long getOutTime() {
            return outTime;
        }

        public void setOutTime(Long outTime) {
            this.outTime = outTime;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public String getAvgDays() {
            return avgDays;
        }

        public void setAvgDays(String avgDays) {
            this.avgDays = avgDays;
        }

        public Integer getOutNums() {
            return outNums;
        }

        public void setOutNums(Integer outNums) {
            this.outNums = outNums;
        }

        public String getAvgWeight() {
            return avgWeight;
        }

        public void setAvgWeight(String avgWeight) {
            this.avgWeight = avgWeight;
        }

        public String getAllWeight() {
            return allWeight;
        }

        public void setAllWeight(String allWeight) {
            this.allWeight = allWeight;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
