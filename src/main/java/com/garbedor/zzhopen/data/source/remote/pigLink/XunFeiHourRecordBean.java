/*
 * Response envelope holding a code, a description and a list of ResourceBean records, each made of
 * int identifiers, an int count and two long time values. Nothing here checks the code before the
 * list is read, so callers decide whether the list can be used.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class XunFeiHourRecordBean {

    private String code;
    private String desc;
    /**
     * The getter returns this same list object and the setter stores the caller's list by
     * reference, so a change made through either side shows in both; the field is null until set.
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
         * Primitive fields default to 0, so a record whose id or count was never set cannot be
         * told apart from one set to 0.
         */
        private int hwXunfeiDayId;
        private int hwDeviceId;
        private int pigfarmId;
        private int countNum;
        /**
         * Both time fields are long; this class fixes no unit or epoch for them, so any conversion
         * is up to the reader.
         */
        private long getTime;
        private long createTime;

        public int getHwXunfeiDayId() {
            return hwXunfeiDayId;
        }

        public void setHwXunfeiDayId(int hwXunfeiDayId) {
            this.hwXunfeiDayId = hwXunfeiDayId;
        }

        public int getHwDeviceId() {
            return hwDeviceId;
        }

        public void setHwDeviceId(int hwDeviceId) {
            this.hwDeviceId = hwDeviceId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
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
    }
}
