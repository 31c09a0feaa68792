/*
 * Holds the staff answer: status code and desc plus a list of ListBean rows, one per staff member.
 * ListBean implements Parcelable so a single row can travel in a Parcel. Its six text fields are
 * written and read back in one fixed order, and CREATOR rebuilds rows from that stream.
 */
package com.garbedor.zzhopen.data.source.remote.cloudmanage;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Staff of a farm or company; the rows come in "list".
 */
public class CompanyStaffBean {

    private String code;
    private String desc;
    /**
     * Named list rather than resource as in the other answers here; null until setList is called,
     * so guard before iterating.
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

    public static class ListBean implements Parcelable {

        private String userId;
        private String userAccount;
        private String nickname;
        private String userPhone;
        /**
         * Kept as text as received; nothing here loads or checks it.
         */
        private String headImg;
        private String roleName;

        public ListBean() {
        }

        /**
         * Reads the six strings in write order: userId, userAccount, nickname, userPhone, headImg,
         * roleName. A new field must go at the same position in both this constructor and
         * writeToParcel.
         */
        protected ListBean(Parcel in) {
            userId = in.readString();
            userAccount = in.readString();
            nickname = in.readString();
            userPhone = in.readString();
            headImg = in.readString();
            roleName = in.readString();
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        @Override
        public int describeContents() {
            // Zero, as the row holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel allows null strings and gives them back as null, so unset fields survive the
            // round trip.
            dest.writeString(userId);
            dest.writeString(userAccount);
            dest.writeString(nickname);
            dest.writeString(userPhone);
            dest.writeString(headImg);
            dest.writeString(roleName);
        }

        /**
         * Android finds this through its exact name; newArray returns an array of nulls of the
         * asked size.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
