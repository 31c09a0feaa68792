/*
 * Holds a response made of a code string, a desc string and one resources object, which groups a
 * single GoodsApplyBean record with three lists of GoodsApplyUserBean, GoodsCheckImgBean and
 * GoodsApplyInfoBean records. The nested types are plain holders with no logic. The
 * GoodsApplyBean, GoodsApplyUserBean and GoodsApplyInfoBean records each carry a goodsApplyId
 * string that ties them together, but no code here matches or checks those values. Data flows in
 * through the setters and out through the getters unchanged.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

/**
 * Nothing is computed anywhere in this class. Each getter returns the field exactly as stored, and
 * each setter overwrites it without checks, so null, empty or duplicate values pass through
 * untouched.
 */
public class GoodsBuyExamineDetailsBean {

    /**
     * The code is kept as a String rather than a number, so a caller testing it must compare text,
     * and it is null until set.
     */
    private String code;
    /**
     * This is a single object, not a list, and its field is named resources (plural), while the
     * list-based beans in this package use resource. A mapper that matches by field name looks for
     * exactly these keys.
     */
    private ResourcesBean resources;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * This returns the stored reference, which is null if the value was never set, so a caller
     * must null-check it before reaching the nested lists.
     */
    public ResourcesBean getResources() {
        return resources;
    }

    public void setResources(ResourcesBean resources) {
        this.resources = resources;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Groups four parts of one response. The parts are linked only by the goodsApplyId text
     * repeated in three of them, and nothing here enforces that the values agree.
     */
    public static class ResourcesBean {

        private GoodsApplyBean goodsApply;
        /**
         * Each list is null until set, which is a different state from an empty list. The list
         * getters return the stored list itself rather than a copy, so adding or removing through
         * a getter changes this bean.
         */
        private List<GoodsApplyUserBean> goodsApplyUser;
        private List<GoodsCheckImgBean> goodsCheckImg;
        private List<GoodsApplyInfoBean> goodsApplyInfo;

        public GoodsApplyBean getGoodsApply() {
            return goodsApply;
        }

        public void setGoodsApply(GoodsApplyBean goodsApply) {
            this.goodsApply = goodsApply;
        }

        public List<GoodsApplyUserBean> getGoodsApplyUser() {
            return goodsApplyUser;
        }

        public void setGoodsApplyUser(List<GoodsApplyUserBean> goodsApplyUser) {
            this.goodsApplyUser = goodsApplyUser;
        }

        public List<GoodsCheckImgBean> getGoodsCheckImg() {
            return goodsCheckImg;
        }

        public void setGoodsCheckImg(List<GoodsCheckImgBean> goodsCheckImg) {
            this.goodsCheckImg = goodsCheckImg;
        }

        public List<GoodsApplyInfoBean> getGoodsApplyInfo() {
            return goodsApplyInfo;
        }

        public void setGoodsApplyInfo(List<GoodsApplyInfoBean> goodsApplyInfo) {
            this.goodsApplyInfo = goodsApplyInfo;
        }

        /**
         * The checkUserId, checkUserAccount, checkUserName, seqNum, applyResult and checkTime
         * fields repeat those of GoodsApplyUserBean with the same types, but nothing here copies
         * one into the other, so the two sets can differ.
         */
        public static class GoodsApplyBean {

            /**
             * The goodsApplyId is a String while pigfarmId is an int. The same goodsApplyId name
             * appears in GoodsApplyUserBean and GoodsApplyInfoBean as the shared link.
             */
            private String goodsApplyId;
            /**
             * An int field that was never set reads as 0, so a 0 here cannot be told apart from a
             * missing value.
             */
            private int pigfarmId;
            private String pigfarmName;
            private String applyUserId;
            private String applyUserAccount;
            private String applyUserName;
            private String headImg;
            /**
             * The goodsNames field is one String, while per-item names live in
             * GoodsApplyInfoBean.goodsName; neither is derived from the other in this code.
             */
            private String goodsNames;
            private String applyType1;
            private String applyType2;
            /**
             * The field is named getTime, so its accessor becomes getGetTime. Both getTime and
             * createTime are longs, while checkTime is a String, so code comparing these times
             * must first convert one form to the other.
             */
            private long getTime;
            private long createTime;
            private String applyCause;
            private String notes;
            private String checkUserId;
            private String checkUserAccount;
            private String checkUserName;
            /**
             * The seqNum and applyResult fields are plain ints that default to 0 when unset. No
             * meaning is given to their values in this class.
             */
            private int seqNum;
            private int applyResult;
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

            public String getPigfarmName() {
                return pigfarmName;
            }

            public void setPigfarmName(String pigfarmName) {
                this.pigfarmName = pigfarmName;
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

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getGoodsNames() {
                return goodsNames;
            }

            public void setGoodsNames(String goodsNames) {
                this.goodsNames = goodsNames;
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

            public int getSeqNum() {
                return seqNum;
            }

            public void setSeqNum(int seqNum) {
                this.seqNum = seqNum;
            }

            public int getApplyResult() {
                return applyResult;
            }

            public void setApplyResult(int applyResult) {
                this.applyResult = applyResult;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }
        }

        /**
         * Each element of the goodsApplyUser list is one of these records. Its own
         * goodsApplyUserId is an int, while goodsApplyId is a String pointing back to the
         * GoodsApplyBean record.
         */
        public static class GoodsApplyUserBean {

            private int goodsApplyUserId;
            private String goodsApplyId;
            private String checkUserId;
            private String checkUserAccount;
            private String checkUserName;
            /**
             * The seqNum and applyResult fields default to 0 when unset, the same as the
             * same-named fields in GoodsApplyBean.
             */
            private int seqNum;
            private int applyResult;
            private String headImg;
            private String checkTime;

            public int getGoodsApplyUserId() {
                return goodsApplyUserId;
            }

            public void setGoodsApplyUserId(int goodsApplyUserId) {
                this.goodsApplyUserId = goodsApplyUserId;
            }

            public String getGoodsApplyId() {
                return goodsApplyId;
            }

            public void setGoodsApplyId(String goodsApplyId) {
                this.goodsApplyId = goodsApplyId;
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

            public int getSeqNum() {
                return seqNum;
            }

            public void setSeqNum(int seqNum) {
                this.seqNum = seqNum;
            }

            public int getApplyResult() {
                return applyResult;
            }

            public void setApplyResult(int applyResult) {
                this.applyResult = applyResult;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }
        }

        /**
         * These records carry goodsCheckId rather than goodsApplyId, so the fields here alone
         * cannot match an image to a GoodsApplyBean record.
         */
        public static class GoodsCheckImgBean {

            private int id;
            private String goodsCheckId;
            /**
             * The imgUrl value is stored as plain text with no format check.
             */
            private String imgUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsCheckId() {
                return goodsCheckId;
            }

            public void setGoodsCheckId(String goodsCheckId) {
                this.goodsCheckId = goodsCheckId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * Each element of the goodsApplyInfo list is one item line of the apply record, joined to
         * it by the goodsApplyId string.
         */
        public static class GoodsApplyInfoBean {

            private int goodsApplyInfoId;
            private String goodsApplyId;
            private String goodsName;
            private String goodsSpec;
            /**
             * The goodsNum, goodsUnit and goodsPrice fields are Strings, so totals need parsing.
             * For example, "3" times "12.50" gives 37.5, and a null or non-numeric value makes the
             * parse call throw.
             */
            private String goodsNum;
            private String goodsUnit;
            private String goodsPrice;

            public int getGoodsApplyInfoId() {
                return goodsApplyInfoId;
            }

            public void setGoodsApplyInfoId(int goodsApplyInfoId) {
                this.goodsApplyInfoId = goodsApplyInfoId;
            }

            public String getGoodsApplyId() {
                return goodsApplyId;
            }

            public void setGoodsApplyId(String goodsApplyId) {
                this.goodsApplyId = goodsApplyId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public void setGoodsSpec(String goodsSpec) {
                this.goodsSpec = goodsSpec;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }
        }
    }
}
