/*
 * Holds a response made of a code, a desc text and one nested resources object, which carries a
 * single goods-check record and a list of image entries. Every type is a plain mutable holder:
 * each setter stores the reference it is given, and each getter returns that same reference, so a
 * caller that edits a returned list edits the bean. Nothing checks or fills in values, so the
 * nested object, the record and the list stay null until they are set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class GoodsInExamineDetailsBean {

    private String code;
    private String desc;
    /**
     * Sibling beans hold resources as a list, but here it is one object. Callers reach the record
     * through getResources().getGoodsCheck() and must first handle a null resources.
     */
    private ResourcesBean resources;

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

    public ResourcesBean getResources() {
        return resources;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }

    /**
     * Groups one goodsCheck record with its images. Either member may be null on its own, so check
     * each one before use.
     */
    public static class ResourcesBean {

        private GoodsCheckBean goodsCheck;
        /**
         * Each element holds only one imgUrl string. A null list and an empty list are different
         * states, and the holder keeps whichever one it is given.
         */
        private List<GoodsCheckImgBean> goodsCheckImg;

        public GoodsCheckBean getGoodsCheck() {
            return goodsCheck;
        }

        public void setGoodsCheck(GoodsCheckBean goodsCheck) {
            this.goodsCheck = goodsCheck;
        }

        public List<GoodsCheckImgBean> getGoodsCheckImg() {
            return goodsCheckImg;
        }

        public void setGoodsCheckImg(List<GoodsCheckImgBean> goodsCheckImg) {
            this.goodsCheckImg = goodsCheckImg;
        }

        /**
         * One record with three descriptive strings, three long times, the name and image strings
         * of the applying user and the checking user, an optional check time, an int result and an
         * id string for the checking user.
         */
        public static class GoodsCheckBean {

            private String goodsType;
            private String goodsName;
            private String sterilizeType;
            /**
             * startTime, endTime and createTime are primitive longs, so an unset value reads as 0
             * rather than null. A caller cannot tell it apart from a real 0.
             */
            private long startTime;
            private long endTime;
            private long createTime;
            private String userNameApply;
            private String headImgApply;
            /**
             * checkTime is a boxed Long, unlike the other times, so it can be null. Assigning
             * getCheckTime() to a long while it is null throws a NullPointerException, so test for
             * null before unboxing.
             */
            private Long checkTime;
            private String userNameCheck;
            private String headImgCheck;
            /**
             * checkResult is an int that is 0 when never set, so 0 also covers the unset case. The
             * holder accepts any int and gives no meaning to particular values.
             */
            private int checkResult;
            /**
             * Only the checking side has an id string; the applying side carries just
             * userNameApply and headImgApply.
             */
            private String userIdCheck;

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

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUserNameApply() {
                return userNameApply;
            }

            public void setUserNameApply(String userNameApply) {
                this.userNameApply = userNameApply;
            }

            public String getHeadImgApply() {
                return headImgApply;
            }

            public void setHeadImgApply(String headImgApply) {
                this.headImgApply = headImgApply;
            }

            public Long getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(Long checkTime) {
                this.checkTime = checkTime;
            }

            public String getUserNameCheck() {
                return userNameCheck;
            }

            public void setUserNameCheck(String userNameCheck) {
                this.userNameCheck = userNameCheck;
            }

            public String getHeadImgCheck() {
                return headImgCheck;
            }

            public void setHeadImgCheck(String headImgCheck) {
                this.headImgCheck = headImgCheck;
            }

            public int getCheckResult() {
                return checkResult;
            }

            public void setCheckResult(int checkResult) {
                this.checkResult = checkResult;
            }

            public String getUserIdCheck() {
                return userIdCheck;
            }

            public void setUserIdCheck(String userIdCheck) {
                this.userIdCheck = userIdCheck;
            }
        }

        public static class GoodsCheckImgBean {

            /**
             * The only field of an image entry. It is stored exactly as given, with no format
             * check.
             */
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
