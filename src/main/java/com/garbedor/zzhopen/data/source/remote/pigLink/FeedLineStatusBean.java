/*
 * Holds a feed line response as plain mutable data: a code string, a description string and a
 * single ResourcesBean record rather than a list. Getters return stored values and setters
 * overwrite them. Nothing is validated, so the record stays null until set and number-like fields
 * such as hwNum and orderNum remain text.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

public class FeedLineStatusBean {

    private String code;
    private String desc;
    /**
     * A single object, unlike the lists held by the other response beans in this package, so an
     * absent record shows up as null rather than as an empty list.
     */
    private ResourcesBean resources;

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

    public static class ResourcesBean {

        private int id;
        /**
         * Kept as a String here, whereas FanRecordBean.ResourcesBean holds hwDeviceId as an int.
         */
        private String hwDeviceId;
        private String hwNum;
        private String orderNum;
        /**
         * getTime and createTime default to 0 when never set, so an unset time looks the same as a
         * real zero value.
         */
        private long getTime;
        private long createTime;
        private String resCode;
        private String hwName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHwDeviceId() {
            return hwDeviceId;
        }

        public void setHwDeviceId(String hwDeviceId) {
            this.hwDeviceId = hwDeviceId;
        }

        public String getHwNum() {
            return hwNum;
        }

        public void setHwNum(String hwNum) {
            this.hwNum = hwNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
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

        public String getResCode() {
            return resCode;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }

        public String getHwName() {
            return hwName;
        }

        public void setHwName(String hwName) {
            this.hwName = hwName;
        }
    }
}
