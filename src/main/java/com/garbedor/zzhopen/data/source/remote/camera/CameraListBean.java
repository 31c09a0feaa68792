/*
 * Camera list response holding a status code, a description and a list of camera entries. Only the
 * entries implement Parcelable, so a single camera can travel through an Intent or Bundle while
 * the outer wrapper cannot. Each entry writes its nine string fields in a fixed order. CREATOR
 * rebuilds it through the Parcel constructor, which reads them back in the same order.
 */
package com.garbedor.zzhopen.data.source.remote.camera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CameraListBean {

    /**
     * resource : [{"authCode":"","sequence":"1","cameraName":"第一号摄像头","cameraId":"c-26","isDel":0,"updateTime":"2018-12-25 14:45:07.043","createTime":"2018-12-25 14:45:07.043"}]
     * code : 200
     * desc : 成功
     */

    String code;
    String desc;
    /**
     * Declared as ArrayList rather than List, matching the getter and setter. It stays null until
     * set.
     */
    ArrayList<ResourceBean> resource;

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

    public static class ResourceBean implements Parcelable {
        /**
         * Android looks up this public static field named CREATOR to rebuild entries from a
         * Parcel. newArray supplies typed arrays when a whole array is unmarshalled.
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
         * authCode :
         * sequence : 1
         * cameraName : 第一号摄像头
         * cameraId : c-26
         * isDel : 0
         * updateTime : 2018-12-25 14:45:07.043
         * createTime : 2018-12-25 14:45:07.043
         */

        String cameraId;
        String createTime;
        String updateTime;
        /**
         * Held as a string even though the sample shows a bare 0, so comparisons must be made
         * against text.
         */
        String isDel;
        String cameraName;
        String sequence;
        String authCode;
        /**
         * notes and cameraType are absent from the sample above. They are still parcelled, as the
         * last two values.
         */
        String notes;
        String cameraType;

        public String getCameraType() {
            return cameraType;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getCameraId() {
            return cameraId;
        }

        public void setCameraId(String cameraId) {
            this.cameraId = cameraId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the parcel layout. Parcel strings carry no names, so the Parcel
            // constructor must read the fields in exactly this sequence. A new field has to be
            // added at the same position in both places, or every later field shifts into the
            // wrong slot.
            dest.writeString(this.cameraId);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.isDel);
            dest.writeString(this.cameraName);
            dest.writeString(this.sequence);
            dest.writeString(this.authCode);
            dest.writeString(this.notes);
            dest.writeString(this.cameraType);
        }

        /**
         * No-argument constructor for building entries directly or by reflection, alongside the
         * Parcel one.
         */
        public ResourceBean() {
        }

        protected ResourceBean(Parcel in) {
            this.cameraId = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.isDel = in.readString();
            this.cameraName = in.readString();
            this.sequence = in.readString();
            this.authCode = in.readString();
            this.notes = in.readString();
            this.cameraType = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
