/*
 * Holds a decoded reply that lists drug records, and makes each record a Parcelable so it can be
 * passed between Android components. The nested ResourceBean has a Parcel-reading constructor and
 * a writeToParcel that handle the same twelve values in the same order: drugId, pigfarmId,
 * drugName, drugType, specs, useUnitName, useUnitId, firm, heightWarning, warning, isDel,
 * drugPrice. The outer bean stays a plain mutable holder of the status code, the description and
 * the list.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DrugInfoBean {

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
         * The ids are primitive ints, so any id missing from the reply reads as 0.
         */
        private int drugId;
        private int pigfarmId;
        private String drugName;
        private int drugType;
        private String specs;
        private String useUnitName;
        /**
         * The unit is carried both as an int id and as the useUnitName text; nothing here keeps
         * the two consistent.
         */
        private int useUnitId;
        private String firm;
        /**
         * Both thresholds are Strings, so any numeric comparison needs parsing first, and parsing
         * fails on empty or non-numeric text.
         */
        private String heightWarning;
        private String warning;
        private int isDel;
        /**
         * The price is kept as a String; parse it before doing arithmetic, since there is no
         * numeric form here.
         */
        private String drugPrice;
        /**
         * Declared as Object, so its runtime type must be checked before it is cast.
         */
        private Object updateTime;

        /**
         * The read sequence is int, int, String, int, String, String, int, String, String, String,
         * int, String; it must match writeToParcel exactly or every later value lands in the wrong
         * field.
         */
        protected ResourceBean(Parcel in) {
            drugId = in.readInt();
            pigfarmId = in.readInt();
            drugName = in.readString();
            drugType = in.readInt();
            specs = in.readString();
            useUnitName = in.readString();
            useUnitId = in.readInt();
            firm = in.readString();
            heightWarning = in.readString();
            warning = in.readString();
            isDel = in.readInt();
            drugPrice = in.readString();
        }

        /**
         * Android finds this field by name when it unparcels a record, so its name and its public
         * static final modifiers must not change.
         */
        public static final Creator<ResourceBean> CREATOR = new Creator<ResourceBean>() {
            @Override
            public ResourceBean createFromParcel(Parcel in) {
                return new ResourceBean(in);
            }

            @Override
            public ResourceBean[] newArray(int size) {
                // Allocates an array of nulls of the given size for the framework to fill.
                return new ResourceBean[size];
            }
        };

        public int getDrugId() {
            return drugId;
        }

        public void setDrugId(int drugId) {
            this.drugId = drugId;
        }

        public int getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(int pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public int getDrugType() {
            return drugType;
        }

        public void setDrugType(int drugType) {
            this.drugType = drugType;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getUseUnitName() {
            return useUnitName;
        }

        public void setUseUnitName(String useUnitName) {
            this.useUnitName = useUnitName;
        }

        public int getUseUnitId() {
            return useUnitId;
        }

        public void setUseUnitId(int useUnitId) {
            this.useUnitId = useUnitId;
        }

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
        }

        public String getHeightWarning() {
            return heightWarning;
        }

        public void setHeightWarning(String heightWarning) {
            this.heightWarning = heightWarning;
        }

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getDrugPrice() {
            return drugPrice;
        }

        public void setDrugPrice(String drugPrice) {
            this.drugPrice = drugPrice;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            // Returning 0 states that the Parcel contains no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(drugId);
            dest.writeInt(pigfarmId);
            dest.writeString(drugName);
            dest.writeInt(drugType);
            dest.writeString(specs);
            dest.writeString(useUnitName);
            dest.writeInt(useUnitId);
            dest.writeString(firm);
            dest.writeString(heightWarning);
            dest.writeString(warning);
            dest.writeInt(isDel);
            dest.writeString(drugPrice);
        }
    }
}
