/*
 * Carries a code and a desc String and a list of ResourceBean records of integer settings tied to
 * a fodder, and lets Android pass the whole tree between components through a Parcel.
 * writeToParcel flattens the outer fields and then hands the list to Parcel.writeTypedList, which
 * calls each record's writeToParcel in turn. The CREATOR objects run the Parcel constructors in
 * the opposite direction. Reading works only because each constructor reads values in exactly the
 * order the matching writeToParcel wrote them, so a field added to one side must be added at the
 * same position on the other.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettingFeedBean implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to rebuild the object; newArray is
     * used when an array of this type is unmarshalled.
     */
    public static final Creator<SettingFeedBean> CREATOR = new Creator<SettingFeedBean>() {
        @Override
        public SettingFeedBean createFromParcel(Parcel in) {
            return new SettingFeedBean(in);
        }

        @Override
        public SettingFeedBean[] newArray(int size) {
            return new SettingFeedBean[size];
        }
    };

    private String code;
    private String desc;
    private List<ResourceBean> resource;

    /**
     * The only constructor, so instances are built from a Parcel; the reads mirror writeToParcel:
     * code, desc, then the list.
     */
    protected SettingFeedBean(Parcel in) {
        code = in.readString();
        desc = in.readString();
        // Builds a new ArrayList through ResourceBean.CREATOR; if writeTypedList was given null,
        // this returns null instead of an empty list.
        resource = in.createTypedArrayList(ResourceBean.CREATOR);
    }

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

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(desc);
        parcel.writeTypedList(resource);
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each record is a row of ints plus fodderName and a long createTime; the ints read as 0 when
     * the sender never set them.
     */
    public static class ResourceBean implements Parcelable {
        public static final Creator<ResourceBean> CREATOR = new Creator<ResourceBean>() {
            @Override
            public ResourceBean createFromParcel(Parcel in) {
                return new ResourceBean(in);
            }

            @Override
            public ResourceBean[] newArray(int size) {
                return new ResourceBean[size];
            }
        };

        private int fodderWarnId;
        private int pigfarmId;
        private int fodderId;
        private String fodderName;
        private int fodderType;
        private int pigType;
        private int useDays;
        private int isDel;
        private long createTime;

        /**
         * Reads nine values in the order writeToParcel writes them. The Parcel holds no field
         * names, so swapping two readInt calls would silently put one int into the other's field.
         */
        protected ResourceBean(Parcel in) {
            fodderWarnId = in.readInt();
            pigfarmId = in.readInt();
            fodderId = in.readInt();
            fodderName = in.readString();
            fodderType = in.readInt();
            pigType = in.readInt();
            useDays = in.readInt();
            isDel = in.readInt();
            createTime = in.readLong();
        }

        public int getFodderWarnId() {
            return fodderWarnId;
        }

        public void setFodderWarnId(int fodderWarnId) {
            this.fodderWarnId = fodderWarnId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getFodderId() {
            return fodderId;
        }

        public void setFodderId(int fodderId) {
            this.fodderId = fodderId;
        }

        public String getFodderName() {
            return fodderName;
        }

        public void setFodderName(String fodderName) {
            this.fodderName = fodderName;
        }

        public int getFodderType() {
            return fodderType;
        }

        public void setFodderType(int fodderType) {
            this.fodderType = fodderType;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public int getUseDays() {
            return useDays;
        }

        public void setUseDays(int useDays) {
            this.useDays = useDays;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Writes the ints, one String and a long in the fixed order that the Parcel constructor
         * reads them back.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(fodderWarnId);
            parcel.writeInt(pigfarmId);
            parcel.writeInt(fodderId);
            parcel.writeString(fodderName);
            parcel.writeInt(fodderType);
            parcel.writeInt(pigType);
            parcel.writeInt(useDays);
            parcel.writeInt(isDel);
            parcel.writeLong(createTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
