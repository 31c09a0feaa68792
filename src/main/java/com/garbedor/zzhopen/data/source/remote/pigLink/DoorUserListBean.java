/*
 * Holds a code, a description and a list of door user entries, each with user and farm ids, farm
 * name, work number, name, phone, status and creation time. The nested entry type is Parcelable:
 * writeToParcel writes its eight fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in the same order. The outer holder is only getters and
 * setters and is not itself Parcelable.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoorUserListBean  {
    private String code;
    private String desc;
    /**
     * Stored and returned by reference, not copied, and null until set.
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
     * Only the Parcel constructor is declared, so Java generates no no-argument constructor, and
     * plain code outside this package and its subclasses cannot create an entry with new.
     */
    public static class ResourceBean implements Parcelable {
        private int hwDoorUserId;
        private int pigfarmId;
        private String pigfarmName;
        private String doorWorkNum;
        private String doorUserName;
        private String doorUserPhone;
        private int doorUserStatus;
        private long createTime;

        public int getHwDoorUserId() {
            return hwDoorUserId;
        }

        public void setHwDoorUserId(int hwDoorUserId) {
            this.hwDoorUserId = hwDoorUserId;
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

        public int getDoorUserStatus() {
            return doorUserStatus;
        }

        public void setDoorUserStatus(int doorUserStatus) {
            this.doorUserStatus = doorUserStatus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * No field is a file descriptor, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is int, int, four strings, int, long, and it must match the constructor below
         * exactly; a Parcel keeps no field names, so a change to one side only would shift every
         * later value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.hwDoorUserId);
            dest.writeInt(this.pigfarmId);
            dest.writeString(this.pigfarmName);
            dest.writeString(this.doorWorkNum);
            dest.writeString(this.doorUserName);
            dest.writeString(this.doorUserPhone);
            dest.writeInt(this.doorUserStatus);
            dest.writeLong(this.createTime);
        }

        /**
         * Reads the values in writeToParcel's order, and null strings come back as null.
         */
        protected ResourceBean(Parcel in) {
            this.hwDoorUserId = in.readInt();
            this.pigfarmId = in.readInt();
            this.pigfarmName = in.readString();
            this.doorWorkNum = in.readString();
            this.doorUserName = in.readString();
            this.doorUserPhone = in.readString();
            this.doorUserStatus = in.readInt();
            this.createTime = in.readLong();
        }

        /**
         * Android finds this by the name CREATOR when unparcelling, so it must stay public and
         * static; newArray only sizes a typed array.
         */
        public static final Parcelable.Creator<ResourceBean> CREATOR = new Parcelable.Creator<ResourceBean>() {
            @Override
            public ResourceBean createFromParcel(Parcel source) {
                return new ResourceBean(source);
            }

            @Override
            public ResourceBean[] newArray(int size) {
                return new ResourceBean[size];
            }
        };
    }
}
