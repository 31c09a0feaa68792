/*
 * Holds a code, a description and a list of door record entries, each a flat set of farm, door,
 * person, direction and time values with plain getters and setters. Unlike the door list entries,
 * it does not implement Parcelable, so a record cannot be written to a Parcel as it stands.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class DoorRecordBean {

    private String code;
    private String desc;
    /**
     * The list is stored and returned by reference and is null until set, so callers must check
     * before iterating.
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

    /**
     * No constructor or defaults are declared, so the ints and longs read 0 and the strings null
     * until set.
     */
    public static class ResourceBean {
        private int doorHandRecordId;
        private int pigfarmId;
        private String pigfarmNum;
        private String doorWorkNum;
        private String doorUserName;
        private String doorUserPhone;
        private String doorNum;
        private int doorOutIn;
        /**
         * doorOutTime and createTime are separate longs, and nothing here validates or relates
         * them.
         */
        private long doorOutTime;
        private long createTime;

        public int getDoorHandRecordId() {
            return doorHandRecordId;
        }

        public void setDoorHandRecordId(int doorHandRecordId) {
            this.doorHandRecordId = doorHandRecordId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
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

        public String getDoorNum() {
            return doorNum;
        }

        public void setDoorNum(String doorNum) {
            this.doorNum = doorNum;
        }

        public int getDoorOutIn() {
            return doorOutIn;
        }

        public void setDoorOutIn(int doorOutIn) {
            this.doorOutIn = doorOutIn;
        }

        public long getDoorOutTime() {
            return doorOutTime;
        }

        public void setDoorOutTime(long doorOutTime) {
            this.doorOutTime = doorOutTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
