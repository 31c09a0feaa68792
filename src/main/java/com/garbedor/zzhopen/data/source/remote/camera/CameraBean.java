/*
 * Groups four camera answer shapes as static nested classes, and the outer class holds no state of
 * its own. CameraInfoBean, CameraTokenBean and CameraListBean each mirror one answer with getters
 * and setters. ResourceBean is the row type of CameraListBean and implements Parcelable, so a row
 * can be written into an Android Parcel and rebuilt from one, for example to hand it to another
 * component.
 */
package com.garbedor.zzhopen.data.source.remote.camera;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Camera answers: one camera's name and notes, the EZVIZ access token, and camera rows.
 */
public class CameraBean {

    public static class CameraInfoBean {

        private String code;
        private String desc;
        private String cameraName;
        private String notes;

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

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }
    }

    public static class CameraTokenBean {

        private String code;
        private String desc;
        /**
         * Stored as plain text; nothing here checks it or tracks when it stops being valid.
         */
        private String accessToken;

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

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }

    public static class CameraListBean {

        /**
         * Null until setResource is called, so check for null as well as for an empty list before
         * iterating.
         */
        private List<ResourceBean> resource;

        public List<ResourceBean> getResource() {
            return resource;
        }

        public void setResource(List<ResourceBean> resource) {
            this.resource = resource;
        }
    }

    public static class ResourceBean implements Parcelable {

        private String cameraId;
        private String sequence;
        private String cameraName;
        private String notes;

        public ResourceBean() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them: cameraId, sequence,
         * cameraName, notes. Changing the order or count on one side only would shift every later
         * value into the wrong field.
         */
        protected ResourceBean(Parcel in) {
            cameraId = in.readString();
            sequence = in.readString();
            cameraName = in.readString();
            notes = in.readString();
        }

        public String getCameraId() {
            return cameraId;
        }

        public void setCameraId(String cameraId) {
            this.cameraId = cameraId;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        /**
         * Zero means the parcel carries no file descriptors, since every field is a string.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract for the protected constructor; Parcel accepts null
            // strings, so unset fields come back as null.
            dest.writeString(cameraId);
            dest.writeString(sequence);
            dest.writeString(cameraName);
            dest.writeString(notes);
        }

        /**
         * Android looks up this static field by this exact name to rebuild rows; newArray only
         * sizes an empty array, so size 3 gives three null slots.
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
