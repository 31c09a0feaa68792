/*
 * Carries the reply that getImmunityType and getImmunityManage in ImmunityService read: a code and
 * desc plus a list of entries holding drug and programme fields. Each entry implements Parcelable,
 * so a single entry can be put into an Intent or Bundle and rebuilt on the other side. The outer
 * holder is a plain object and is not Parcelable. Nothing here checks or converts values; prices,
 * quantities, days and stock counts stay as the Strings they were set with.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ImmunityTypeBean {

    private String code;
    private String desc;
    /**
     * Starts null and is set only through setResource, so it may be null; check before iterating.
     */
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

    public ArrayList<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(ArrayList<ResourceBean> resource) {
        this.resource = resource;
    }

    /**
     * Entry type of resource. The field order in writeToParcel and in the Parcel constructor is
     * the parcel format, so the two must always change together.
     */
    public static class ResourceBean implements Parcelable {
        private String validity;
        private String drugVacProId;
        private String quantity;
        private String proType;
        private String days;
        private String drugId;
        private String pigfarmId;
        private String drugName;
        private String drugBizName;
        private String drugType;
        private String specs;
        private String useUnitName;
        private String firm;
        private String warning;
        private String heightWarning;
        /**
         * The only int field. It is written with writeInt, read back with readInt, and is 0 when
         * never set. UseImmunityRecordBean keeps its isDel as a String, so the two types need
         * different comparisons.
         */
        private int isDel;
        private String repertory;
        private String drugPrice;

        public String getDrugPrice() {
            return drugPrice;
        }

        public void setDrugPrice(String drugPrice) {
            this.drugPrice = drugPrice;
        }

        /**
         * Static accessor for the same CREATOR instance. Android finds the creator through the
         * public static CREATOR field, not through this method.
         */
        public static Creator<ResourceBean> getCREATOR() {
            return CREATOR;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getDrugVacProId() {
            return drugVacProId;
        }

        public void setDrugVacProId(String drugVacProId) {
            this.drugVacProId = drugVacProId;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getProType() {
            return proType;
        }

        public void setProType(String proType) {
            this.proType = proType;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugBizName() {
            return drugBizName;
        }

        public void setDrugBizName(String drugBizName) {
            this.drugBizName = drugBizName;
        }

        public String getDrugType() {
            return drugType;
        }

        public void setDrugType(String drugType) {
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

        public String getFirm() {
            return firm;
        }

        public void setFirm(String firm) {
            this.firm = firm;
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

        public String getRepertory() {
            return repertory;
        }

        public void setRepertory(String repertory) {
            this.repertory = repertory;
        }

        public String getHeightWarning() {
            return heightWarning;
        }

        public void setHeightWarning(String heightWarning) {
            this.heightWarning = heightWarning;
        }


        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in a fixed order that differs from their declaration order:
         * drugVacProId first, isDel as the fifteenth value, validity last. A Parcel stores values
         * without names, so the Parcel constructor must read them in exactly this order. Adding or
         * moving a field here without the same change there shifts every later value into the
         * wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.drugVacProId);
            dest.writeString(this.quantity);
            dest.writeString(this.proType);
            dest.writeString(this.days);
            dest.writeString(this.drugId);
            dest.writeString(this.pigfarmId);
            dest.writeString(this.drugName);
            dest.writeString(this.drugBizName);
            dest.writeString(this.drugType);
            dest.writeString(this.specs);
            dest.writeString(this.useUnitName);
            dest.writeString(this.firm);
            dest.writeString(this.warning);
            dest.writeString(this.heightWarning);
            dest.writeInt(this.isDel);
            dest.writeString(this.repertory);
            dest.writeString(this.drugPrice);
            dest.writeString(this.validity);
        }


        /**
         * Required by Parcelable: Android rebuilds a ResourceBean through this public static final
         * field. createFromParcel hands the parcel to the Parcel constructor. newArray returns an
         * array of the requested size with every slot null.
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
         * Needed because declaring the Parcel constructor removes the implicit no-argument one. It
         * leaves every String null and isDel at 0 for the setters to fill.
         */
        public ResourceBean() {
        }

        /**
         * Reads in the order writeToParcel writes: fourteen strings, then isDel as an int, then
         * repertory, drugPrice and validity. A string written as null reads back as null.
         */
        protected ResourceBean(Parcel in) {
            this.drugVacProId = in.readString();
            this.quantity = in.readString();
            this.proType = in.readString();
            this.days = in.readString();
            this.drugId = in.readString();
            this.pigfarmId = in.readString();
            this.drugName = in.readString();
            this.drugBizName = in.readString();
            this.drugType = in.readString();
            this.specs = in.readString();
            this.useUnitName = in.readString();
            this.firm = in.readString();
            this.warning = in.readString();
            this.heightWarning = in.readString();
            this.isDel = in.readInt();
            this.repertory = in.readString();
            this.drugPrice = in.readString();
            this.validity = in.readString();
        }
    }
}
