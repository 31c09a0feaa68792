/*
 * Holds one parsed pen-list response: a code and desc String pair plus a list of ListBean entries.
 * Each entry carries a pen's identifiers, name, type, timestamps and several high/low pairs of
 * values. Both classes are Serializable. ListBean is also Parcelable, so a single entry can be
 * passed through an Android Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because the CREATOR rebuilds entries by reading values back in
 * sequence.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * description: 栏舍列表返回解析bean
 */
public class PigHouseListBean implements Serializable {
    /**
     * code and desc are stored exactly as given, and nothing here checks them, so any success test
     * is up to the caller.
     */
    private String code;
    private String desc;
    /**
     * Null until setList is called. getList returns this same reference, so changes made through
     * it show up in this object.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements both Parcelable and Serializable. It can therefore travel in a Parcel on its own,
     * or inside the Serializable outer bean through Java serialization.
     */
    public static class ListBean implements Parcelable, Serializable {
        /**
         * pigpenId is a String here, while PigMsgListBean.ListBean declares pigpenId as an int, so
         * matching the two needs a conversion.
         */
        private String pigpenId;
        private int pigfarmId;
        private String pigfarmNum;
        private String pigpenNum;
        private String pigpenName;
        /**
         * Boxed Integer so that "no type" can be null. This is why writeToParcel uses writeValue
         * rather than writeInt for it.
         */
        private Integer pigpenType;
        private String comment;
        private String earTime;
        private long createTime;
        private int isDelete;
        /**
         * The jitTemp and jitHum pairs are doubles, but the jitAmm and jitHzs pairs are Strings. A
         * fresh entry holds 0.0 for the former and null for the latter, and the String pairs need
         * parsing before any numeric comparison.
         */
        private double jitTempHigh;
        private double jitTempLow;
        private String jitAmmHigh;
        private String jitAmmLow;
        private String jitHzsHigh;
        private String jitHzsLow;
        private long updateTime;
        private double jitHumHigh;
        private double jitHumLow;


        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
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

        public String getPigpenNum() {
            return pigpenNum;
        }

        public void setPigpenNum(String pigpenNum) {
            this.pigpenNum = pigpenNum;
        }

        public String getPigpenName() {
            return pigpenName;
        }

        public void setPigpenName(String pigpenName) {
            this.pigpenName = pigpenName;
        }

        public Integer getPigpenType() {
            return pigpenType;
        }

        public void setPigpenType(Integer pigpenType) {
            this.pigpenType = pigpenType;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getEarTime() {
            return earTime;
        }

        public void setEarTime(String earTime) {
            this.earTime = earTime;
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

        public double getJitTempHigh() {
            return jitTempHigh;
        }

        public void setJitTempHigh(double jitTempHigh) {
            this.jitTempHigh = jitTempHigh;
        }

        public double getJitTempLow() {
            return jitTempLow;
        }

        public void setJitTempLow(double jitTempLow) {
            this.jitTempLow = jitTempLow;
        }

        public String getJitAmmHigh() {
            return jitAmmHigh;
        }

        public void setJitAmmHigh(String jitAmmHigh) {
            this.jitAmmHigh = jitAmmHigh;
        }

        public String getJitAmmLow() {
            return jitAmmLow;
        }

        public void setJitAmmLow(String jitAmmLow) {
            this.jitAmmLow = jitAmmLow;
        }

        public String getJitHzsHigh() {
            return jitHzsHigh;
        }

        public void setJitHzsHigh(String jitHzsHigh) {
            this.jitHzsHigh = jitHzsHigh;
        }

        public String getJitHzsLow() {
            return jitHzsLow;
        }

        public void setJitHzsLow(String jitHzsLow) {
            this.jitHzsLow = jitHzsLow;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public double getJitHumHigh() {
            return jitHumHigh;
        }

        public void setJitHumHigh(double jitHumHigh) {
            this.jitHumHigh = jitHumHigh;
        }

        public double getJitHumLow() {
            return jitHumLow;
        }

        public void setJitHumLow(double jitHumLow) {
            this.jitHumLow = jitHumLow;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel carries no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Nineteen values are written in declaration order. The Parcel constructor reads them
            // back in the same order, so a field added here must be added at the same position
            // there.
            dest.writeString(this.pigpenId);
            dest.writeInt(this.pigfarmId);
            dest.writeString(this.pigfarmNum);
            dest.writeString(this.pigpenNum);
            dest.writeString(this.pigpenName);
            // writeValue stores a type tag before the value, so a null pigpenType is written and
            // read back as null instead of failing.
            dest.writeValue(this.pigpenType);
            dest.writeString(this.comment);
            dest.writeString(this.earTime);
            dest.writeLong(this.createTime);
            dest.writeInt(this.isDelete);
            dest.writeDouble(this.jitTempHigh);
            dest.writeDouble(this.jitTempLow);
            dest.writeString(this.jitAmmHigh);
            dest.writeString(this.jitAmmLow);
            dest.writeString(this.jitHzsHigh);
            dest.writeString(this.jitHzsLow);
            dest.writeLong(this.updateTime);
            dest.writeDouble(this.jitHumHigh);
            dest.writeDouble(this.jitHumLow);
        }

        /**
         * Public no-argument constructor for ordinary creation, for example by a JSON mapper. All
         * fields keep their Java defaults of null, 0 or 0.0.
         */
        public ListBean() {
        }

        /**
         * Reads positionally with no field names. For example, if a String were written only in
         * writeToParcel right after pigfarmId, readString would return it as pigfarmNum and every
         * later field would shift by one.
         */
        protected ListBean(Parcel in) {
            this.pigpenId = in.readString();
            this.pigfarmId = in.readInt();
            this.pigfarmNum = in.readString();
            this.pigpenNum = in.readString();
            this.pigpenName = in.readString();
            // readValue returns Object. The cast holds because writeToParcel only ever writes an
            // Integer or null at this position.
            this.pigpenType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.comment = in.readString();
            this.earTime = in.readString();
            this.createTime = in.readLong();
            this.isDelete = in.readInt();
            this.jitTempHigh = in.readDouble();
            this.jitTempLow = in.readDouble();
            this.jitAmmHigh = in.readString();
            this.jitAmmLow = in.readString();
            this.jitHzsHigh = in.readString();
            this.jitHzsLow = in.readString();
            this.updateTime = in.readLong();
            this.jitHumHigh = in.readDouble();
            this.jitHumLow = in.readDouble();
        }

        /**
         * Parcelable requires a public static field with exactly this name. Rebuilding an entry
         * delegates to the protected Parcel constructor.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, for use when a Parcel
                // reads a typed array of entries.
                return new ListBean[size];
            }
        };
    }
}
