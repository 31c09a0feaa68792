/*
 * Carries a response envelope of code, desc and a list of pen records, and each record can be
 * passed between Android components through a Parcel. writeToParcel flattens a record field by
 * field, and the Parcel constructor, reached through CREATOR, rebuilds it by reading the same
 * fields back in the same sequence. The two methods share nothing but the Parcel, so matching
 * their order is the only thing that ties them together.
 */
package com.garbedor.zzhopen.data.source.remote.pigproduction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The outer envelope does not implement Parcelable; only the ResourceBean entries can be written
 * to a Parcel.
 */
public class GrowFatPigpenBean {

    private String code;
    private String desc;
    private ArrayList<ResourceBean> resource;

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

    /**
     * Returns the stored list itself rather than a copy, or null if it was never set.
     */
    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Ids, counts and isOut are boxed Integers rather than ints, so an absent value stays null
     * instead of becoming 0; the remaining fields are Strings.
     */
    public static class ResourceBean implements Parcelable {
        private String fattenPigpenId;
        private Integer pigfarmId;
        private Integer pigpenId;
        private String pigpenNum;
        private String pigpenName;
        private Integer pigTotal;
        private Integer dieTotal;
        private Integer outTotal;
        private String fattenBatch;
        private String startTime;
        private String endTime;
        private Integer isOut;
        private String fattenWeight;
        private String outWeight;
        private String avgAge;
        private String createTime;

        public String getFattenPigpenId() {
            return fattenPigpenId;
        }

        public void setFattenPigpenId(String fattenPigpenId) {
            this.fattenPigpenId = fattenPigpenId;
        }

        public Integer getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(Integer pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public Integer getPigpenId() {
            return pigpenId;
        }

        public void setPigpenId(Integer pigpenId) {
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

        public Integer getPigTotal() {
            return pigTotal;
        }

        public void setPigTotal(Integer pigTotal) {
            this.pigTotal = pigTotal;
        }

        public Integer getDieTotal() {
            return dieTotal;
        }

        public void setDieTotal(Integer dieTotal) {
            this.dieTotal = dieTotal;
        }

        public Integer getOutTotal() {
            return outTotal;
        }

        public void setOutTotal(Integer outTotal) {
            this.outTotal = outTotal;
        }

        public String getFattenBatch() {
            return fattenBatch;
        }

        public void setFattenBatch(String fattenBatch) {
            this.fattenBatch = fattenBatch;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Integer getIsOut() {
            return isOut;
        }

        public void setIsOut(Integer isOut) {
            this.isOut = isOut;
        }

        public String getFattenWeight() {
            return fattenWeight;
        }

        public void setFattenWeight(String fattenWeight) {
            this.fattenWeight = fattenWeight;
        }

        public String getOutWeight() {
            return outWeight;
        }

        public void setOutWeight(String outWeight) {
            this.outWeight = outWeight;
        }

        public String getAvgAge() {
            return avgAge;
        }

        public void setAvgAge(String avgAge) {
            this.avgAge = avgAge;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns 0 because the record holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in declaration order. Strings go through writeString, and Integers go
         * through writeValue, which stores a type tag before the value, so a null Integer is
         * recorded as null and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fattenPigpenId);
            // These calls must match the reads in the Parcel constructor one for one. If pigTotal
            // 30 and dieTotal 2 were written in swapped order but read in the original order, the
            // rebuilt record would report pigTotal 2 and dieTotal 30, and adding a field on only
            // one side shifts every later read.
            dest.writeValue(this.pigfarmId);
            dest.writeValue(this.pigpenId);
            dest.writeString(this.pigpenNum);
            dest.writeString(this.pigpenName);
            dest.writeValue(this.pigTotal);
            dest.writeValue(this.dieTotal);
            dest.writeValue(this.outTotal);
            dest.writeString(this.fattenBatch);
            dest.writeString(this.startTime);
            dest.writeString(this.endTime);
            dest.writeValue(this.isOut);
            dest.writeString(this.fattenWeight);
            dest.writeString(this.outWeight);
            dest.writeString(this.avgAge);
            dest.writeString(this.createTime);
        }

        /**
         * Declaring the Parcel constructor removes the implicit no-argument constructor, so this
         * empty one keeps plain construction possible, with every field starting as null.
         */
        public ResourceBean() {
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them. Each cast to
         * Integer relies on that slot having been written with writeValue from an Integer field,
         * and a null slot casts to null.
         */
        protected ResourceBean(Parcel in) {
            this.fattenPigpenId = in.readString();
            this.pigfarmId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.pigpenId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.pigpenNum = in.readString();
            this.pigpenName = in.readString();
            this.pigTotal = (Integer) in.readValue(Integer.class.getClassLoader());
            this.dieTotal = (Integer) in.readValue(Integer.class.getClassLoader());
            this.outTotal = (Integer) in.readValue(Integer.class.getClassLoader());
            this.fattenBatch = in.readString();
            this.startTime = in.readString();
            this.endTime = in.readString();
            this.isOut = (Integer) in.readValue(Integer.class.getClassLoader());
            this.fattenWeight = in.readString();
            this.outWeight = in.readString();
            this.avgAge = in.readString();
            this.createTime = in.readString();
        }

        /**
         * Android finds this field by the name CREATOR when unparceling, so it must stay public,
         * static and named this way. newArray only allocates an array of nulls of the requested
         * size.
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
