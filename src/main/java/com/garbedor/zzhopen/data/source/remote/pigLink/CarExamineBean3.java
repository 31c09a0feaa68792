/*
 * Models a reply of a code, a desc and one ResourcesBean application record rather than a list.
 * The record mirrors the fields of CarExamineBean2's entries, except that carNum2, applyNotes and
 * deconCheckAddrName are typed as Object and hold whatever value is set, with no conversion. Every
 * accessor plainly reads or writes one field.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class CarExamineBean3 {

    private String code;
    /**
     * A single object rather than a list. It is null until set, so callers must check it before
     * reading any record field; its position between code and desc has no effect on behaviour.
     */
    private ResourcesBean resources;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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
     * Static nested, so a record can be created alone; no field is computed from another.
     */
    public static class ResourcesBean {

        /**
         * Reads 0 when never set, so an unset result and a result of 0 look the same to callers.
         */
        private int checkResult;
        private String deconCheck2Id;
        private String applyUserId;
        private String applyUserPhone;
        private String applyUserName;
        private String applyUserHeadImg;
        /**
         * Going and from pigfarm ids and names are separate fields; an id set without its name
         * leaves the name null.
         */
        private int pigfarmIdGo;
        private String pigfarmNameGo;
        private int pigfarmIdFrom;
        private String pigfarmNameFrom;
        private String carType;
        private String carNum;
        /**
         * Typed Object, unlike carNum just above and unlike carNum2 in CarExamineBean2. A caller
         * must check the runtime type before using it as text, and a null or non-String value
         * reaches the caller unchanged.
         */
        private Object carNum2;
        private String carUser;
        private String carPhone;
        private String carRes;
        /**
         * Also Object rather than String; String.valueOf on it gives the text null for a missing
         * value, so test for null first.
         */
        private Object applyNotes;
        private String checkUserId;
        private String checkUserPhone;
        private String checkUserName;
        private String checkUserHeadImg;
        /**
         * applyTime and createTime are longs that read 0 if never set, so 0 means either unset or
         * a literal zero.
         */
        private long applyTime;
        private String hwNum;
        /**
         * The address id is an int but its name is Object. Copying a record from this class into
         * CarExamineBean2 needs an explicit String conversion of each Object field.
         */
        private int deconCheckAddrId;
        private Object deconCheckAddrName;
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

        public Object getCarNum2() {
            return carNum2;
        }

        public void setCarNum2(Object carNum2) {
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

        public Object getApplyNotes() {
            return applyNotes;
        }

        public void setApplyNotes(Object applyNotes) {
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

        public Object getDeconCheckAddrName() {
            return deconCheckAddrName;
        }

        public void setDeconCheckAddrName(Object deconCheckAddrName) {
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
