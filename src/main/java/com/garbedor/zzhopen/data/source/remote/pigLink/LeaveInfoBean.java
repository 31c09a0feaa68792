/*
 * Holds a response of code, desc and a list of entries. Each entry is a sixteen-field record that
 * can be flattened into an Android Parcel and rebuilt from it. Only ResourcesBean implements
 * Parcelable; the outer holder does not, so entries are passed one at a time, for instance placed
 * in a Bundle. writeToParcel and the Parcel constructor must visit the fields in exactly the same
 * order and with the same types, and CREATOR is how the platform rebuilds an entry.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class LeaveInfoBean {

    private String code;
    private String desc;
    private List<ResourcesBean> resources;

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

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean implements Parcelable {

        private String vacateId;
        private String userId;
        private String userId2;
        private String userAccount;
        private String nickname;
        private String nickname2;
        private String headImg2;
        private String pigfarmName;
        private String vacateType;
        /**
         * startTime and endTime are primitive longs and cross the Parcel as longs. timeSize is a
         * separate String, and nothing here derives it from the two times.
         */
        private long startTime;
        private long endTime;
        private String timeSize;
        private String notes;
        private String resultNotes;
        /**
         * vacateResult is an int that is 0 when unset. isDel below is a String, not a boolean, and
         * is written and read as text.
         */
        private int vacateResult;
        private String isDel;

        public String getVacateId() {
            return vacateId;
        }

        public void setVacateId(String vacateId) {
            this.vacateId = vacateId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserId2() {
            return userId2;
        }

        public void setUserId2(String userId2) {
            this.userId2 = userId2;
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

        public String getNickname2() {
            return nickname2;
        }

        public void setNickname2(String nickname2) {
            this.nickname2 = nickname2;
        }

        public String getHeadImg2() {
            return headImg2;
        }

        public void setHeadImg2(String headImg2) {
            this.headImg2 = headImg2;
        }

        public String getPigfarmName() {
            return pigfarmName;
        }

        public void setPigfarmName(String pigfarmName) {
            this.pigfarmName = pigfarmName;
        }

        public String getVacateType() {
            return vacateType;
        }

        public void setVacateType(String vacateType) {
            this.vacateType = vacateType;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getTimeSize() {
            return timeSize;
        }

        public void setTimeSize(String timeSize) {
            this.timeSize = timeSize;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getResultNotes() {
            return resultNotes;
        }

        public void setResultNotes(String resultNotes) {
            this.resultNotes = resultNotes;
        }

        public int getVacateResult() {
            return vacateResult;
        }

        public void setVacateResult(int vacateResult) {
            this.vacateResult = vacateResult;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        /**
         * Leaves every String null and the two longs and the int at 0. It must be declared
         * explicitly because declaring the Parcel constructor removes the implicit no-argument
         * one.
         */
        public ResourcesBean() {
        }

        /**
         * Reads the fields in the order writeToParcel wrote them: nine strings, two longs, three
         * strings, one int, then one string. Parcel data holds no field names, so a different
         * order or type shifts every later value. For example, swapping the startTime and endTime
         * reads would silently exchange the two times.
         */
        protected ResourcesBean(Parcel in) {
            vacateId = in.readString();
            userId = in.readString();
            userId2 = in.readString();
            userAccount = in.readString();
            nickname = in.readString();
            nickname2 = in.readString();
            headImg2 = in.readString();
            pigfarmName = in.readString();
            vacateType = in.readString();
            startTime = in.readLong();
            endTime = in.readLong();
            timeSize = in.readString();
            notes = in.readString();
            resultNotes = in.readString();
            vacateResult = in.readInt();
            isDel = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(vacateId);
            dest.writeString(userId);
            dest.writeString(userId2);
            dest.writeString(userAccount);
            dest.writeString(nickname);
            dest.writeString(nickname2);
            dest.writeString(headImg2);
            dest.writeString(pigfarmName);
            dest.writeString(vacateType);
            dest.writeLong(startTime);
            dest.writeLong(endTime);
            dest.writeString(timeSize);
            dest.writeString(notes);
            dest.writeString(resultNotes);
            dest.writeInt(vacateResult);
            dest.writeString(isDel);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform finds this static field by name to rebuild entries. createFromParcel
         * delegates to the protected constructor, and newArray only allocates an array of nulls of
         * the requested size.
         */
        public static final Creator<ResourcesBean> CREATOR = new Creator<ResourcesBean>() {
            @Override
            public ResourcesBean createFromParcel(Parcel in) {
                return new ResourcesBean(in);
            }

            @Override
            public ResourcesBean[] newArray(int size) {
                return new ResourcesBean[size];
            }
        };
    }
}
