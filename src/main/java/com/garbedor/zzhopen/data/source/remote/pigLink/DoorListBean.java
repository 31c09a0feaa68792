/*
 * Holds a code, a description and a list of door entries, each giving one door's farm, number,
 * direction flag, notes and the last person and time recorded for it. Only the nested entry type
 * is Parcelable: writeToParcel flattens its eleven fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The outer holder has
 * only getters and setters, so it cannot itself go into a Parcel.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoorListBean{
    /**
     * code and desc are kept as raw strings, and this class does not interpret either.
     */
    private String code;
    private String desc;
    /**
     * The getter returns this same list and the setter keeps the caller's reference, so changes
     * made on either side are shared; it stays null until set.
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

    public static class ResourceBean implements Parcelable {
        private int doorId;
        private int pigfarmId;
        private String pigfarmNum;
        private String doorNum;
        /**
         * A plain int with no range or meaning applied here; it reads 0 when never set.
         */
        private int doorOutIn;
        private String doorNotes;
        private String doorUserWorkNumLast;
        private String doorUserNameLast;
        private String doorUserPhoneLast;
        private long doorOutTimeLast;
        private long createTime;

        public int getDoorId() {
            return doorId;
        }

        public void setDoorId(int doorId) {
            this.doorId = doorId;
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

        public String getDoorNotes() {
            return doorNotes;
        }

        public void setDoorNotes(String doorNotes) {
            this.doorNotes = doorNotes;
        }

        public String getDoorUserWorkNumLast() {
            return doorUserWorkNumLast;
        }

        public void setDoorUserWorkNumLast(String doorUserWorkNumLast) {
            this.doorUserWorkNumLast = doorUserWorkNumLast;
        }

        public String getDoorUserNameLast() {
            return doorUserNameLast;
        }

        public void setDoorUserNameLast(String doorUserNameLast) {
            this.doorUserNameLast = doorUserNameLast;
        }

        public String getDoorUserPhoneLast() {
            return doorUserPhoneLast;
        }

        public void setDoorUserPhoneLast(String doorUserPhoneLast) {
            this.doorUserPhoneLast = doorUserPhoneLast;
        }

        public long getDoorOutTimeLast() {
            return doorOutTimeLast;
        }

        public void setDoorOutTimeLast(long doorOutTimeLast) {
            this.doorOutTimeLast = doorOutTimeLast;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Writes int, int, two strings, int, four strings, long, long. The Parcel constructor must
         * read exactly this sequence, because a Parcel keeps no field names and reordering or
         * adding a field on one side only would shift every later value. Null strings survive,
         * since Parcel.writeString records null and readString returns it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.doorId);
            dest.writeInt(this.pigfarmId);
            dest.writeString(this.pigfarmNum);
            dest.writeString(this.doorNum);
            dest.writeInt(this.doorOutIn);
            dest.writeString(this.doorNotes);
            dest.writeString(this.doorUserWorkNumLast);
            dest.writeString(this.doorUserNameLast);
            dest.writeString(this.doorUserPhoneLast);
            dest.writeLong(this.doorOutTimeLast);
            dest.writeLong(this.createTime);
        }

        /**
         * Leaves the ints and longs at 0 and the strings null, so entries can be built by hand
         * with the setters.
         */
        public ResourceBean() {
        }

        protected ResourceBean(Parcel in) {
            this.doorId = in.readInt();
            this.pigfarmId = in.readInt();
            this.pigfarmNum = in.readString();
            this.doorNum = in.readString();
            this.doorOutIn = in.readInt();
            this.doorNotes = in.readString();
            this.doorUserWorkNumLast = in.readString();
            this.doorUserNameLast = in.readString();
            this.doorUserPhoneLast = in.readString();
            this.doorOutTimeLast = in.readLong();
            this.createTime = in.readLong();
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling, so it must stay public,
         * static and so named; createFromParcel delegates to the Parcel constructor.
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

        /**
         * No field is a file descriptor, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
