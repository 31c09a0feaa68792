/*
 * Models a reply of a code, a desc and a list of ResourcesBean records. Each record is one
 * application with its applying and checking users, a Go and a From pigfarm, car details, notes, a
 * check address and times. CarExamineBean3 declares the same record fields, but holds a single
 * record and types some of them as Object. Here every field is a String or a primitive, and the
 * accessors only get and set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class CarExamineBean2 {

    private String code;
    private String desc;
    /**
     * A list here, while CarExamineBean3 holds one ResourcesBean; null until set and returned
     * without copying.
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
     * Static nested record, built without an outer instance; each field is set independently and
     * none is derived from another.
     */
    public static class ResourcesBean {

        /**
         * An int that reads 0 if never set, so a record with no result given looks the same as one
         * whose result is 0.
         */
        private int checkResult;
        /**
         * A String id with the same name and type as in CarExamineAssistBean's entries, so
         * matching assist entries to these records is a string comparison.
         */
        private String deconCheck2Id;
        private String applyUserId;
        private String applyUserPhone;
        private String applyUserName;
        private String applyUserHeadImg;
        /**
         * Ids and names come in Go and From pairs stored side by side. Nothing ties pigfarmIdGo to
         * pigfarmNameGo, so changing one id must be matched by setting its name as well.
         */
        private int pigfarmIdGo;
        private String pigfarmNameGo;
        private int pigfarmIdFrom;
        private String pigfarmNameFrom;
        private String carType;
        /**
         * carNum and carNum2 are separate strings; carNum2 is never filled from carNum.
         */
        private String carNum;
        private String carNum2;
        private String carUser;
        private String carPhone;
        private String carRes;
        private String applyNotes;
        private String checkUserId;
        private String checkUserPhone;
        private String checkUserName;
        private String checkUserHeadImg;
        /**
         * applyTime and createTime are longs that read 0 when unset; no conversion to a date is
         * done in this class.
         */
        private long applyTime;
        private String hwNum;
        /**
         * The address is held as an int id plus a name string. Like the pigfarm pairs, the two
         * stay in step only if whoever sets them keeps them so.
         */
        private int deconCheckAddrId;
        private String deconCheckAddrName;
        private long createTime;

        public String getDeconCheck2Id() {
            return deconCheck2Id;
        }

        public void setDeconCheck2Id(String deconCheck2Id) {
            this.deconCheck2Id = deconCheck2Id;
        }

        public int getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(int checkResult) {
            this.checkResult = checkResult;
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

        public String getApplyUserHeadImg() {
            return applyUserHeadImg;
        }

        public void setApplyUserHeadImg(String applyUserHeadImg) {
            this.applyUserHeadImg = applyUserHeadImg;
        }

        public int getPigfarmIdGo() {
            return pigfarmIdGo;
        }

        public void setPigfarmIdGo(int pigfarmIdGo) {
            this.pigfarmIdGo = pigfarmIdGo;
        }

        public String getPigfarmNameGo() {
            return pigfarmNameGo;
        }

        public void setPigfarmNameGo(String pigfarmNameGo) {
            this.pigfarmNameGo = pigfarmNameGo;
        }

        public int getPigfarmIdFrom() {
            return pigfarmIdFrom;
        }

        public void setPigfarmIdFrom(int pigfarmIdFrom) {
            this.pigfarmIdFrom = pigfarmIdFrom;
        }

        public String getPigfarmNameFrom() {
            return pigfarmNameFrom;
        }

        public void setPigfarmNameFrom(String pigfarmNameFrom) {
            this.pigfarmNameFrom = pigfarmNameFrom;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCarNum2() {
            return carNum2;
        }

        public void setCarNum2(String carNum2) {
            this.carNum2 = carNum2;
        }

        public String getCarUser() {
            return carUser;
        }

        public void setCarUser(String carUser) {
            this.carUser = carUser;
        }

        public String getCarPhone() {
            return carPhone;
        }

        public void setCarPhone(String carPhone) {
            this.carPhone = carPhone;
        }

        public String getCarRes() {
            return carRes;
        }

        public void setCarRes(String carRes) {
            this.carRes = carRes;
        }

        public String getApplyNotes() {
            return applyNotes;
        }

        public void setApplyNotes(String applyNotes) {
            this.applyNotes = applyNotes;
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

        public long getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(long applyTime) {
            this.applyTime = applyTime;
        }

        public String getHwNum() {
            return hwNum;
        }

        public void setHwNum(String hwNum) {
            this.hwNum = hwNum;
        }

        public int getDeconCheckAddrId() {
            return deconCheckAddrId;
        }

        public void setDeconCheckAddrId(int deconCheckAddrId) {
            this.deconCheckAddrId = deconCheckAddrId;
        }

        public String getDeconCheckAddrName() {
            return deconCheckAddrName;
        }

        public void setDeconCheckAddrName(String deconCheckAddrName) {
            this.deconCheckAddrName = deconCheckAddrName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
