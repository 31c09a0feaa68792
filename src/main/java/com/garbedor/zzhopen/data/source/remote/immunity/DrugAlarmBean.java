/*
 * Holds a decoded reply that lists drug entries, and lets each entry travel between Android
 * components as a Parcelable. The nested ResourceBean reads its eight fields from a Parcel in its
 * constructor and writes them back in writeToParcel. Both methods handle the fields in declaration
 * order, mixing String and int. The two methods must keep the same order and types, or the values
 * come back shifted into the wrong fields.
 */
package com.garbedor.zzhopen.data.source.remote.immunity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DrugAlarmBean {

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

        private String firm;
        private int pigfarmId;
        private String drugName;
        private int drugType;
        private String nums;
        private String speces;
        private String validit;
        private String useUnitName;

        /**
         * Reads the values in the exact order writeToParcel writes them: firm, pigfarmId,
         * drugName, drugType, nums, speces, validit, useUnitName. A new field must be added at the
         * same position in both methods. This protected constructor is the only one declared.
         */
        protected ResourceBean(Parcel in) {
            firm = in.readString();
            pigfarmId = in.readInt();
            drugName = in.readString();
            drugType = in.readInt();
            nums = in.readString();
            speces = in.readString();
            validit = in.readString();
            useUnitName = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild entries from a Parcel, so it must
         * stay public, static, final and named CREATOR.
         */
        public static final Creator<ResourceBean> CREATOR = new Creator<ResourceBean>() {
            @Override
            public ResourceBean createFromParcel(Parcel in) {
                return new ResourceBean(in);
            }

            @Override
            public ResourceBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, which the framework fills
                // when it unparcels arrays of entries.
                return new ResourceBean[size];
            }
        };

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

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getSpeces() {
            return speces;
        }

        public void setSpeces(String speces) {
            this.speces = speces;
        }

        public String getValidit() {
            return validit;
        }

        public void setValidit(String validit) {
            this.validit = validit;
        }

        /**
         * Returning 0 declares that no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same eight values in the order the Parcel constructor reads them, and flags
         * is not consulted. A null String is written and read back as null, while the ints always
         * round-trip as numbers.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(firm);
            dest.writeInt(pigfarmId);
            dest.writeString(drugName);
            dest.writeInt(drugType);
            dest.writeString(nums);
            dest.writeString(speces);
            dest.writeString(validit);
            dest.writeString(useUnitName);
        }
    }
}
