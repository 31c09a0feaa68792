/*
 * Models the reply to the device-list request: a code and desc pair plus ListBean rows, each
 * describing one device, its pen and farm, and its latest readings. EnvironmentService.getEqList
 * returns this type. ListBean implements Parcelable so a row can be packed into a Parcel, for
 * example in an Intent or Bundle, and rebuilt on the other side; writeToParcel and the Parcel
 * constructor must list the same fields in the same order with the same types. The outer class is
 * not Parcelable, so only rows, or arrays and lists of rows, travel that way.
 */
package com.garbedor.zzhopen.data.source.remote.envnews;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EnvironmentBean {

    /**
     * The same kind of status pair as in EnvHistoryBean; nothing here checks it, and list stays
     * null until set.
     */
    private String code;
    private String desc;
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
     * One device row; beyond the accessors it only carries the Parcelable contract, whose three
     * parts are writeToParcel, the Parcel constructor and CREATOR.
     */
    public static class ListBean implements Parcelable {

        /**
         * eqId is an int while the pen and farm ids are strings, unlike the int ids in
         * EnvHistoryBean.ListBean.
         */
        private int eqId;
        private String pigpenId;
        private String pigpenNum;
        private String pigpenName;
        private String pigfarmNum;
        private String pigfarmId;
        private String eqName;
        private String eqNum;
        private String eqStatus;
        /**
         * getEqList sends eqType as a String form field, while the row stores it as an int.
         */
        private int eqType;
        private long updateTime;
        private String comment;
        private long createTime;
        /**
         * The readings are primitive doubles, so a reading missing from the reply reads as 0.0,
         * which looks the same as a real zero.
         */
        private double jitTemp; //温度
        private double jitHum;//湿度
        private double jitAmm; //氨气
        private double jitHzs;//硫化氢
        private double jitNoz;//粉尘
        /**
         * A long like createTime and updateTime; its unit is fixed by the server.
         */
        private long jitTime;
        /**
         * An int flag stored and parcelled as is; no code here acts on it.
         */
        private int isDel;

        /**
         * The jitNoz accessors come first in the class, but in the parcel jitNoz is written and
         * read after jitHzs, following field declaration order.
         */
        public double getJitNoz() {
            return jitNoz;
        }

        public void setJitNoz(double jitNoz) {
            this.jitNoz = jitNoz;
        }

        public int getEqId() {
            return eqId;
        }

        public void setEqId(int eqId) {
            this.eqId = eqId;
        }

        public String getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(String pigpenId) {
            this.pigpenId = pigpenId;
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

        public String getPigfarmNum() {
            return pigfarmNum;
        }

        public void setPigfarmNum(String pigfarmNum) {
            this.pigfarmNum = pigfarmNum;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getEqName() {
            return eqName;
        }

        public void setEqName(String eqName) {
            this.eqName = eqName;
        }

        public String getEqNum() {
            return eqNum;
        }

        public void setEqNum(String eqNum) {
            this.eqNum = eqNum;
        }

        public Object getEqStatus() {
            return eqStatus;
        }

        public void setEqStatus(String eqStatus) {
            this.eqStatus = eqStatus;
        }

        public int getEqType() {
            return eqType;
        }

        public void setEqType(int eqType) {
            this.eqType = eqType;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public Object getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public double getJitTemp() {
            return jitTemp;
        }

        public void setJitTemp(double jitTemp) {
            this.jitTemp = jitTemp;
        }

        public double getJitHum() {
            return jitHum;
        }

        public void setJitHum(double jitHum) {
            this.jitHum = jitHum;
        }

        public double getJitAmm() {
            return jitAmm;
        }

        public void setJitAmm(double jitAmm) {
            this.jitAmm = jitAmm;
        }

        public double getJitHzs() {
            return jitHzs;
        }

        public void setJitHzs(double jitHzs) {
            this.jitHzs = jitHzs;
        }

        public long getJitTime() {
            return jitTime;
        }

        public void setJitTime(long jitTime) {
            this.jitTime = jitTime;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcelled contents hold no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.eqId);
            dest.writeString(this.pigpenId);
            dest.writeString(this.pigpenNum);
            dest.writeString(this.pigpenName);
            dest.writeString(this.pigfarmNum);
            dest.writeString(this.pigfarmId);
            dest.writeString(this.eqName);
            dest.writeString(this.eqNum);
            // writeString accepts null, and readString gives null back, so unset strings survive
            // the round trip.
            dest.writeString(this.eqStatus);
            dest.writeInt(this.eqType);
            dest.writeLong(this.updateTime);
            dest.writeString(this.comment);
            dest.writeLong(this.createTime);
            dest.writeDouble(this.jitTemp);
            dest.writeDouble(this.jitHum);
            dest.writeDouble(this.jitAmm);
            dest.writeDouble(this.jitHzs);
            dest.writeDouble(this.jitNoz);
            dest.writeLong(this.jitTime);
            dest.writeInt(this.isDel);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this
         * explicit constructor keeps rows buildable by hand or by the reply converter.
         */
        public ListBean() {
        }

        /**
         * Reads back in exactly the order writeToParcel wrote. It is protected so it is reached
         * through CREATOR or a subclass rather than called with an arbitrary Parcel.
         */
        protected ListBean(Parcel in) {
            this.eqId = in.readInt();
            this.pigpenId = in.readString();
            this.pigpenNum = in.readString();
            this.pigpenName = in.readString();
            this.pigfarmNum = in.readString();
            this.pigfarmId = in.readString();
            this.eqName = in.readString();
            this.eqNum = in.readString();
            this.eqStatus = in.readString();
            this.eqType = in.readInt();
            this.updateTime = in.readLong();
            this.comment = in.readString();
            this.createTime = in.readLong();
            this.jitTemp = in.readDouble();
            this.jitHum = in.readDouble();
            this.jitAmm = in.readDouble();
            this.jitHzs = in.readDouble();
            this.jitNoz = in.readDouble();
            this.jitTime = in.readLong();
            this.isDel = in.readInt();
        }

        /**
         * Android finds this public static field by the name CREATOR when rebuilding rows from a
         * Parcel; renaming or removing it makes unparcelling fail at runtime.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested size filled with nulls, used when a Parcel
                // holds an array of rows.
                return new ListBean[size];
            }
        };
    }
}
