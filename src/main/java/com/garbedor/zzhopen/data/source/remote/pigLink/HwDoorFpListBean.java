/*
 * Holds a response of a code string, a desc string and a list of flat ResourceBean rows, with no
 * nested objects. The getters and setters only store and return values, so any meaning of the
 * codes or numbers is left to callers.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class HwDoorFpListBean {

    private String code;
    private String desc;
    /**
     * The resource list is null until set, and the getter returns the stored list itself rather
     * than a copy.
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

    public static class ResourceBean {

        /**
         * The hwDoorFpId, pigfarmId, doorType and peopleNum fields are ints that read as 0 when
         * never set, so 0 cannot be told apart from a missing value.
         */
        private int hwDoorFpId;
        private int pigfarmId;
        private String pigfarmName;
        private int doorType;
        private String hwNum;
        private String hwName;
        private String doorWorkNum;
        private String doorUserName;
        private String doorUserPhone;
        private int peopleNum;
        /**
         * Both getTime and createTime are longs, and the field name getTime gives the accessor the
         * name getGetTime.
         */
        private long getTime;
        private long createTime;
        /**
         * The uuidNum, doorWorkNum and doorUserPhone fields are stored as plain text with no
         * format check.
         */
        private String uuidNum;
        /**
         * The orderNums and isClean fields have the same names and String types as in
         * HwDeviceAllBean.ResourceBean, but the two classes share no code.
         */
        private String orderNums;
        private String isClean;

        public int getHwDoorFpId() {
            return hwDoorFpId;
        }

        public void setHwDoorFpId(int hwDoorFpId) {
            this.hwDoorFpId = hwDoorFpId;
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

        public int getDoorType() {
            return doorType;
        }

        public void setDoorType(int doorType) {
            this.doorType = doorType;
        }

        public String getHwNum() {
            return hwNum;
        }

        public void setHwNum(String hwNum) {
            this.hwNum = hwNum;
        }

        public String getHwName() {
            return hwName;
        }

        public void setHwName(String hwName) {
            this.hwName = hwName;
        }

        public String getDoorWorkNum() {
            return doorWorkNum;
        }

        public void setDoorWorkNum(String doorWorkNum) {
            this.doorWorkNum = doorWorkNum;
        }

        public String getDoorUserName() {
            return doorUserName;
        }

        public void setDoorUserName(String doorUserName) {
            this.doorUserName = doorUserName;
        }

        public String getDoorUserPhone() {
            return doorUserPhone;
        }

        public void setDoorUserPhone(String doorUserPhone) {
            this.doorUserPhone = doorUserPhone;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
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

        public String getUuidNum() {
            return uuidNum;
        }

        public void setUuidNum(String uuidNum) {
            this.uuidNum = uuidNum;
        }

        public String getOrderNums() {
            return orderNums;
        }

        public void setOrderNums(String orderNums) {
            this.orderNums = orderNums;
        }

        public String getIsClean() {
            return isClean;
        }

        public void setIsClean(String isClean) {
            this.isClean = isClean;
        }
    }
}
