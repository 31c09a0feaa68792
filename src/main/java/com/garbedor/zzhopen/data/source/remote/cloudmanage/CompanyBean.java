/*
 * Holds the company answer: status code and desc plus one nested ResourceBean with the company's
 * details. Only the nested ResourceBean is Parcelable, so it, not the outer answer, can be placed
 * in a Parcel and rebuilt through CREATOR. Its comAddress text must be parsed separately to get
 * the address parts.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user's company.
 */
public class CompanyBean {

    private String code;
    private String desc;
    /**
     * A single object rather than a list; null until set, so check it before reading its fields.
     */
    private ResourceBean resource;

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

    public ResourceBean getResource() {
        return resource;
    }

    public void setResource(ResourceBean resource) {
        this.resource = resource;
    }

    /**
     * comAddress holds the JSON text of a PigAddressBean.
     */
    public static class ResourceBean implements Parcelable {

        /**
         * Primitive, so it reads 0 when never set.
         */
        private int comId;
        private String comName;
        private String comTel;
        private String linkName;
        private String comAddress;

        public ResourceBean() {
        }

        /**
         * Reads comId as an int first, then the four strings, matching writeToParcel exactly;
         * swapping writeInt and a writeString on one side only would misread every following
         * field.
         */
        protected ResourceBean(Parcel in) {
            comId = in.readInt();
            comName = in.readString();
            comTel = in.readString();
            linkName = in.readString();
            comAddress = in.readString();
        }

        public int getComId() {
            return comId;
        }

        public void setComId(int comId) {
            this.comId = comId;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getComTel() {
            return comTel;
        }

        public void setComTel(String comTel) {
            this.comTel = comTel;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getComAddress() {
            return comAddress;
        }

        public void setComAddress(String comAddress) {
            this.comAddress = comAddress;
        }

        @Override
        public int describeContents() {
            // Zero: no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int goes first; keep this order in step with the protected constructor.
            dest.writeInt(comId);
            dest.writeString(comName);
            dest.writeString(comTel);
            dest.writeString(linkName);
            dest.writeString(comAddress);
        }

        /**
         * Required under this exact name for Android to rebuild a ResourceBean from a parcel.
         */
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
    }
}
