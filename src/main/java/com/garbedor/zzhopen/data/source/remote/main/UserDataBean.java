/*
 * Carries the logged-in user's profile answer: the common code and desc, a role name, a nested
 * UserBean and a nested CompanyBean. Both nested classes implement Parcelable by writing their
 * fields to a Parcel in a fixed order and reading them back in that same order through a protected
 * constructor, which their CREATOR calls. The outer class does not implement Parcelable, so only
 * its nested parts can go into a Parcel.
 */
package com.garbedor.zzhopen.data.source.remote.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user's account, position (roleName) and company.
 */
public class UserDataBean {

    private String code;
    private String desc;
    private String roleName;
    /**
     * Null when the answer carried no user or company; both nested objects need a null check
     * before use.
     */
    private UserBean user;
    private CompanyBean company;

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

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    /**
     * Implements Parcelable so the profile can be passed in a Parcel, for instance as an Intent
     * extra.
     */
    public static class UserBean implements Parcelable {

        private String userAccount;
        private String nickname;
        private String headImg;
        private int sex;
        private String birthday;

        public UserBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: account, nickname, avatar,
         * sex, birthday. Changing one side without the other shifts every later field, so those
         * fields get the wrong values.
         */
        protected UserBean(Parcel in) {
            userAccount = in.readString();
            nickname = in.readString();
            headImg = in.readString();
            sex = in.readInt();
            birthday = in.readString();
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

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        /** 1 男, 2 女, 0 not given. */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /** yyyy-MM-dd, as sent to updateInfo (under the form name age). */
        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the Parcel constructor; a new field has to be added to
            // both at the same place.
            dest.writeString(userAccount);
            dest.writeString(nickname);
            dest.writeString(headImg);
            dest.writeInt(sex);
            dest.writeString(birthday);
        }

        /**
         * Android's Parcelable contract requires this public static CREATOR field to rebuild the
         * object from a Parcel.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel in) {
                return new UserBean(in);
            }

            @Override
            public UserBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, for the caller to fill.
                return new UserBean[size];
            }
        };
    }

    /**
     * comAddress holds the JSON text of a PigAddressBean.
     */
    public static class CompanyBean implements Parcelable {

        /**
         * An int here, while the login answers keep comId as text, so comparing the two needs a
         * conversion.
         */
        private int comId;
        private String comAddress;

        public CompanyBean() {
        }

        /**
         * Reads comId and then comAddress, the same order writeToParcel uses.
         */
        protected CompanyBean(Parcel in) {
            comId = in.readInt();
            comAddress = in.readString();
        }

        public int getComId() {
            return comId;
        }

        public void setComId(int comId) {
            this.comId = comId;
        }

        public String getComAddress() {
            return comAddress;
        }

        public void setComAddress(String comAddress) {
            this.comAddress = comAddress;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(comId);
            dest.writeString(comAddress);
        }

        /**
         * Required by Parcelable in the same two-method form as the CREATOR of UserBean.
         */
        public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
            @Override
            public CompanyBean createFromParcel(Parcel in) {
                return new CompanyBean(in);
            }

            @Override
            public CompanyBean[] newArray(int size) {
                return new CompanyBean[size];
            }
        };
    }
}
