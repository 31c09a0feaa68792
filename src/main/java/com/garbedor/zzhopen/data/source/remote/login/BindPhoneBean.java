/*
 * Carries the answer to binding a phone: the common code and desc, the login token, and a nested
 * ZzhuserBean with account, role, farm and company ids, name, phone, avatar, sex and age. Its
 * shape matches UserNetworkBean, except that this nested user has no userId, nickname, isComRole
 * or isDelete, so code moving between the two cannot read those here.
 */
package com.garbedor.zzhopen.data.source.remote.login;

/**
 * Answer to binding a phone to a WeChat login: the session token and the account.
 */
public class BindPhoneBean {

    private String code;
    private String desc;
    /**
     * Null when the answer carried no token, so callers must check before storing it.
     */
    private String loginToken;
    /**
     * Null when no user object was set; reading fields through it needs a null check.
     */
    private ZzhuserBean zzhuser;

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

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public ZzhuserBean getZzhuser() {
        return zzhuser;
    }

    public void setZzhuser(ZzhuserBean zzhuser) {
        this.zzhuser = zzhuser;
    }

    public static class ZzhuserBean {

        private String userAccount;
        private String userPw;
        private String userRole;
        /**
         * Farm and company ids are text here, while DisinfectionAreaBean keeps pigfarmId as an
         * int, so comparing them needs a conversion.
         */
        private String pigfarmId;
        private String comId;
        private String userName;
        private String userPhone;
        private String headImg;
        /**
         * Primitive ints, so sex and age left unset both read as 0.
         */
        private int sex;
        /**
         * An age of 0 therefore cannot be told apart from a missing one.
         */
        private int age;

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public String getUserPw() {
            return userPw;
        }

        public void setUserPw(String userPw) {
            this.userPw = userPw;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        public String getPigfarmId() {
            return pigfarmId;
        }

        public void setPigfarmId(String pigfarmId) {
            this.pigfarmId = pigfarmId;
        }

        public String getComId() {
            return comId;
        }

        public void setComId(String comId) {
            this.comId = comId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
