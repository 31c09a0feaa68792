/*
 * Holds a status code, a description and a list of ResourcesBean rows. Each row is a record with
 * int ids and numbers, a door number, an isClean value and three time values. As in
 * QueryFanSetResultBean, the payload field is named resources, and every method only reads or
 * replaces a field.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class WashRecordBean {

    private String code;
    private String desc;
    /**
     * The list passed to setResources is kept by reference, not copied, and it is null until set.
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

    public static class ResourcesBean {

        private int id;
        private String uuidNum;
        /**
         * orderNum is only stored; nothing sorts the list by it, so rows keep whatever order the
         * list was given in.
         */
        private int orderNum;
        private String doorWorkNum;
        /**
         * isClean is an int, not a boolean, so any int value can be stored, not only 0 or 1.
         */
        private int isClean;
        /**
         * setTime and cleanTime are int while createTime is long, so they cannot hold values above
         * Integer.MAX_VALUE and should not be assumed to use createTime's units.
         */
        private int setTime;
        private int cleanTime;
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUuidNum() {
            return uuidNum;
        }

        public void setUuidNum(String uuidNum) {
            this.uuidNum = uuidNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getDoorWorkNum() {
            return doorWorkNum;
        }

        public void setDoorWorkNum(String doorWorkNum) {
            this.doorWorkNum = doorWorkNum;
        }

        public int getIsClean() {
            return isClean;
        }

        public void setIsClean(int isClean) {
            this.isClean = isClean;
        }

        public int getSetTime() {
            return setTime;
        }

        public void setSetTime(int setTime) {
            this.setTime = setTime;
        }

        public int getCleanTime() {
            return cleanTime;
        }

        public void setCleanTime(int cleanTime) {
            this.cleanTime = cleanTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
