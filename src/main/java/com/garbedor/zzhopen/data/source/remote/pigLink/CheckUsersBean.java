/*
 * Wraps a code and desc pair around a list of entries, each holding user identity fields alongside
 * check fields: a boxed checkDate, an int checkRes, an annotation string and an int
 * checkUserIn2Id. Each accessor reads or writes one field directly, so getters return exactly what
 * setters stored; int fields read 0 and object fields read null until set.
 */
package com.garbedor.zzhopen.data.source.remote.pigLink;

import java.util.List;

public class CheckUsersBean {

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

    /**
     * Returns the list itself rather than a copy.
     */
    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public static class ResourcesBean {

        private int userType;
        private String userId;
        private String userAccount;
        private String nickname;
        private String headImg;
        /**
         * Boxed Long, unlike the other numeric fields, so it can be null; assigning getCheckDate()
         * to a long while it is null throws NullPointerException through auto-unboxing, while a
         * stored 1000L unboxes to 1000.
         */
        private Long checkDate;
        /**
         * A result of 0 cannot be told apart from a result that was never set, since an int
         * defaults to 0.
         */
        private int checkRes;
        private String annotation;
        private int checkUserIn2Id;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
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

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public Long getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(Long checkDate) {
            this.checkDate = checkDate;
        }

        public int getCheckRes() {
            return checkRes;
        }

        public void setCheckRes(int checkRes) {
            this.checkRes = checkRes;
        }

        public String getAnnotation() {
            return annotation;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
        }

        public int getCheckUserIn2Id() {
            return checkUserIn2Id;
        }

        public void setCheckUserIn2Id(int checkUserIn2Id) {
            this.checkUserIn2Id = checkUserIn2Id;
        }
    }
}
