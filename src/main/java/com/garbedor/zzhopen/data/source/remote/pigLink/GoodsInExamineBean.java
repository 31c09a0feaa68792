/*
 * Wraps a code and desc pair around a list of check records, each joining a goodsCheckId, a long
 * createTime and an int checkResult with goods details and the names of the applying and checking
 * users. The nested class only stores and returns these values; nothing here relates them to each
 * other.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class GoodsInExamineBean {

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

    /**
     * Returns the stored list itself rather than a copy, so edits by a caller show up here.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        /**
         * Held as text rather than an int, as some ids in sibling beans are, and null until set.
         */
        private String goodsCheckId;
        /**
         * Primitive long, so an unset createTime reads 0 rather than null.
         */
        private long createTime;
        private String goodsType;
        private String goodsName;
        private String sterilizeType;
        private String userNameApply;
        private String userNameCheck;
        /**
         * Primitive int reading 0 until set, so a record whose result was never filled in looks
         * the same as one set to 0.
         */
        private int checkResult;

        public String getGoodsCheckId() {
            return goodsCheckId;
        }

        public void setGoodsCheckId(String goodsCheckId) {
            this.goodsCheckId = goodsCheckId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSterilizeType() {
            return sterilizeType;
        }

        public void setSterilizeType(String sterilizeType) {
            this.sterilizeType = sterilizeType;
        }

        public String getUserNameApply() {
            return userNameApply;
        }

        public void setUserNameApply(String userNameApply) {
            this.userNameApply = userNameApply;
        }

        public String getUserNameCheck() {
            return userNameCheck;
        }

        public void setUserNameCheck(String userNameCheck) {
            this.userNameCheck = userNameCheck;
        }

        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
        }
    }
}
