/*
 * Holds the response of the equipment list call, DeviceService.getDeviceState. It carries a code
 * and desc pair about the outcome plus a list of ListBean rows, each naming an equipment id,
 * number and name with its pen and farm, its status, its fan gear and a set of jit text values.
 * The outer class is a plain holder filled from the response, while ListBean implements Parcelable
 * so one row can travel in an Intent or Bundle. writeToParcel writes every field in a fixed order
 * and the Parcel constructor reads them back in that same order; CREATOR gives Android that
 * constructor.
 */
package com.garbedor.zzhopen.data.source.remote.device;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceStateBean {

    /**
     * Kept exactly as received; nothing in this class checks it, so the caller must judge success
     * from it.
     */
    private String code;
    private String desc;
    /**
     * Null if the response had no list or before setList is called. getList returns this same
     * reference, not a copy, so changes made through it alter the bean.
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
     * One equipment row. Only this nested class is Parcelable; DeviceStateBean itself can't be
     * written to a Parcel.
     */
    public static class ListBean implements Parcelable{

        /**
         * Primitive, so it reads 0 when unset. DeviceService sends eqId as a String field, so a
         * row's id must become text first, e.g. 12 becomes "12".
         */
        private int eqId;
        /**
         * pigpenId and pigfarmId are Strings here, while FanParameterBean.ResourceBean holds keys
         * of the same names as int.
         */
        private String pigpenId;
        private String pigpenNum;
        private String pigpenName;
        private String pigfarmNum;
        private String pigfarmId;
        private String eqName;
        private String eqNum;
        /**
         * Boxed, so an absent status can be null. writeToParcel writes it with writeValue, so null
         * survives parceling.
         */
        private Integer eqStatus;
        /**
         * An int here, while operateDevice takes eqType as an Integer and getDeviceState takes it
         * as a String, so each call needs its own conversion.
         */
        private int eqType;
        /**
         * updateTime, createTime and jitTime are longs written with writeLong, so their full
         * 64-bit range survives parceling.
         */
        private long updateTime;
        private String comment;
        private long createTime;
        private String frequency;
        /**
         * Boxed like eqStatus, and likewise written with writeValue, so null survives a parcel round
         * trip.
         */
        private Integer fanGears;
        private String jitTemp;
        private String jitHum;
        private String jitAmm;
        private String jitHzs;
        private String jitNoz;
        private long jitTime;
        /**
         * Primitive like eqId and eqType, so a row without it reads 0 rather than null.
         */
        private int isDel;

        public Integer getFanGears() {
            return fanGears;
        }

        public void setFanGears(Integer fanGears) {
            this.fanGears = fanGears;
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

        public Integer getEqStatus() {
            return eqStatus;
        }

        public void setEqStatus(Integer eqStatus) {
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

        public String getComment() {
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

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getJitTemp() {
            return jitTemp;
        }

        public void setJitTemp(String jitTemp) {
            this.jitTemp = jitTemp;
        }

        public String getJitHum() {
            return jitHum;
        }

        public void setJitHum(String jitHum) {
            this.jitHum = jitHum;
        }

        public String getJitAmm() {
            return jitAmm;
        }

        public void setJitAmm(String jitAmm) {
            this.jitAmm = jitAmm;
        }

        public String getJitHzs() {
            return jitHzs;
        }

        public void setJitHzs(String jitHzs) {
            this.jitHzs = jitHzs;
        }

        public String getJitNoz() {
            return jitNoz;
        }

        public void setJitNoz(String jitNoz) {
            this.jitNoz = jitNoz;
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
            // writeValue keeps a null eqStatus. It must be paired with readValue, not readInt.
            dest.writeValue(this.eqStatus);
            dest.writeInt(this.eqType);
            dest.writeLong(this.updateTime);
            dest.writeString(this.comment);
            dest.writeLong(this.createTime);
            dest.writeString(this.frequency);
            dest.writeValue(this.fanGears);
            dest.writeString(this.jitTemp);
            dest.writeString(this.jitHum);
            dest.writeString(this.jitAmm);
            dest.writeString(this.jitHzs);
            dest.writeString(this.jitNoz);
            dest.writeLong(this.jitTime);
            dest.writeInt(this.isDel);
        }

        public ListBean() {
        }

        /**
         * Reads fields in writeToParcel's order. Neighbouring Strings fail silently if swapped:
         * reading pigpenNum before pigpenId gives each the other's value with no error raised.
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
            // readValue decodes the Integer from the type tag that writeValue stored, so no custom
            // class loader is needed, and a null written earlier comes back as null.
            this.eqStatus = (Integer) in.readValue(Integer.class.getClassLoader());
            this.eqType = in.readInt();
            this.updateTime = in.readLong();
            this.comment = in.readString();
            this.createTime = in.readLong();
            this.frequency = in.readString();
            this.fanGears = (Integer) in.readValue(Integer.class.getClassLoader());
            this.jitTemp = in.readString();
            this.jitHum = in.readString();
            this.jitAmm = in.readString();
            this.jitHzs = in.readString();
            this.jitNoz = in.readString();
            this.jitTime = in.readLong();
            this.isDel = in.readInt();
        }

        /**
         * Android finds this public static field by the name CREATOR when unparceling.
         * createFromParcel builds a row through the Parcel constructor, and newArray supplies a
         * ListBean[] of the asked size.
         */
        public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
