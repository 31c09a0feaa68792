/*
 * Models the reply of getPigFactoryData: a code and desc plus a resource list of farm records.
 * Each record is a ResourceBean, which implements Parcelable so a farm can be put in an Intent or
 * Bundle and rebuilt in another Android component. The outer wrapper is not Parcelable. Parcelling
 * works only because writeToParcel and the Parcel constructor handle the thirteen fields in the
 * same order and with the same types.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PigFactoryBean {

    private String code;
    private String desc;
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

        /**
         * Held as an int here, while CloudManageService takes pigfarmId as a String, so callers
         * must convert it before a request, for example 12 becomes "12".
         */
        private int pigfarmId;
        private String pigfarmNum;
        /**
         * Also an int, whereas the service methods send comId as a String form field.
         */
        private int comId;
        private String pigfarmName;
        private String pigfarmAddress;
        private String pigfarmTel;
        private String linkeName;
        private String pigfarmType;
        private String comment;
        private String queuesName;
        private String exchangeName;
        private long createTime;
        private int isDelete;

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

        public int getComId() {
            return comId;
        }

        public void setComId(int comId) {
            this.comId = comId;
        }

        public String getPigfarmName() {
            return pigfarmName;
        }

        public void setPigfarmName(String pigfarmName) {
            this.pigfarmName = pigfarmName;
        }

        public String getPigfarmAddress() {
            return pigfarmAddress;
        }

        public void setPigfarmAddress(String pigfarmAddress) {
            this.pigfarmAddress = pigfarmAddress;
        }

        public String getPigfarmTel() {
            return pigfarmTel;
        }

        public void setPigfarmTel(String pigfarmTel) {
            this.pigfarmTel = pigfarmTel;
        }

        public String getLinkeName() {
            return linkeName;
        }

        public void setLinkeName(String linkeName) {
            this.linkeName = linkeName;
        }

        public String getPigfarmType() {
            return pigfarmType;
        }

        public void setPigfarmType(String pigfarmType) {
            this.pigfarmType = pigfarmType;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getQueuesName() {
            return queuesName;
        }

        public void setQueuesName(String queuesName) {
            this.queuesName = queuesName;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        /**
         * Public no-arg constructor kept alongside the protected Parcel constructor, so a record
         * can be built empty and then filled through the setters.
         */
        public ResourceBean() {
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that no special objects such as file descriptors are written
            // into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 13 values in a fixed order: int, String, int, eight Strings, long, int. A
            // Parcel keeps no field names, so the reader must consume values in exactly this
            // order. writeString accepts null, and readString gives it back as null.
            dest.writeInt(this.pigfarmId);
            dest.writeString(this.pigfarmNum);
            dest.writeInt(this.comId);
            dest.writeString(this.pigfarmName);
            dest.writeString(this.pigfarmAddress);
            dest.writeString(this.pigfarmTel);
            dest.writeString(this.linkeName);
            dest.writeString(this.pigfarmType);
            dest.writeString(this.comment);
            dest.writeString(this.queuesName);
            dest.writeString(this.exchangeName);
            dest.writeLong(this.createTime);
            dest.writeInt(this.isDelete);
        }

        /**
         * Reads back in the write order. Swapping two lines, such as comId and pigfarmName, would
         * read an int slot as a String and misread every later field.
         */
        protected ResourceBean(Parcel in) {
            this.pigfarmId = in.readInt();
            this.pigfarmNum = in.readString();
            this.comId = in.readInt();
            this.pigfarmName = in.readString();
            this.pigfarmAddress = in.readString();
            this.pigfarmTel = in.readString();
            this.linkeName = in.readString();
            this.pigfarmType = in.readString();
            this.comment = in.readString();
            this.queuesName = in.readString();
            this.exchangeName = in.readString();
            this.createTime = in.readLong();
            this.isDelete = in.readInt();
        }

        /**
         * Android unparcels through a public static field that must be named CREATOR.
         * createFromParcel delegates to the protected constructor, and newArray supplies typed
         * arrays when records are read as arrays.
         */
        public static final Creator<ResourceBean> CREATOR = new Creator<ResourceBean>() {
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
