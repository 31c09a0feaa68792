/*
 * Carries a code, a description and a list of feed entries, and lets both the outer object and
 * each entry travel between Android components as Parcelable objects. Each class writes its fields
 * in writeToParcel and reads them back in its Parcel constructor, which its CREATOR calls. Both
 * sides must use the same order and types, because a Parcel is read by position, not by name.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedKindBean implements Parcelable{

    private String code;
    private String desc;
    private List<ResourceBean> list;

    /**
     * Declaring this constructor removes the implicit no-argument one, so the shown code only
     * makes an instance from a Parcel; it reads code and then desc, matching the order
     * writeToParcel writes them.
     */
    protected FeedKindBean(Parcel in) {
        code = in.readString();
        desc = in.readString();
    }


    /**
     * Android looks up this public static CREATOR field when it unparcels the object; newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Creator<FeedKindBean> CREATOR = new Creator<FeedKindBean>() {
        @Override
        public FeedKindBean createFromParcel(Parcel in) {
            return new FeedKindBean(in);
        }

        @Override
        public FeedKindBean[] newArray(int size) {
            return new FeedKindBean[size];
        }
    };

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

    public List<ResourceBean> getList() {
        return list;
    }

    public void setList(List<ResourceBean> list) {
        this.list = list;
    }

    /**
     * Returning 0 means the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(desc);
    }

    public static class ResourceBean implements Parcelable{

        private long createTime;
        private int fodderType;
        private String fodderName;
        private String fodderId;
        private int pigfarmId;
        private String fodderPrice;
        private int pigType;
        private int isDel;
        private int type;

        /**
         * Reads nine values in the order fodderId, pigfarmId, pigType, fodderType, type,
         * fodderName, fodderPrice, isDel, createTime. This is not declaration order but the order
         * writeToParcel uses, so a new field needs its read and write inserted at the same
         * position in both, or every later value shifts.
         */
        protected ResourceBean(Parcel in) {
            fodderId = in.readString();
            pigfarmId = in.readInt();
            pigType = in.readInt();
            fodderType = in.readInt();
            type = in.readInt();
            fodderName = in.readString();
            fodderPrice = in.readString();
            isDel = in.readInt();
            createTime = in.readLong();
        }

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

        public String getFodderId() {
            return fodderId;
        }

        public void setFodderId(String fodderId) {
            this.fodderId = fodderId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public int getPigType() {
            return pigType;
        }

        public void setPigType(int pigType) {
            this.pigType = pigType;
        }

        public int getFodderType() {
            return fodderType;
        }

        public void setFodderType(int fodderType) {
            this.fodderType = fodderType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getFodderName() {
            return fodderName;
        }

        public void setFodderName(String fodderName) {
            this.fodderName = fodderName;
        }

        public String getFodderPrice() {
            return fodderPrice;
        }

        public void setFodderPrice(String fodderPrice) {
            this.fodderPrice = fodderPrice;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must mirror the constructor above: the int fields go through writeInt
         * and createTime through writeLong, so changing a field's type means changing both the
         * write call and the read call.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(fodderId);
            parcel.writeInt(pigfarmId);
            parcel.writeInt(pigType);
            parcel.writeInt(fodderType);
            parcel.writeInt(type);
            parcel.writeString(fodderName);
            parcel.writeString(fodderPrice);
            parcel.writeInt(isDel);
            parcel.writeLong(createTime);
        }
    }
}
