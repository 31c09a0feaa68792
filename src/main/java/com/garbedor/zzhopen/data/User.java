/*
 * Holds one user's account, session and profile fields as a mutable bean. UserDao writes it to and
 * reads it from the USER table, one column per field in declaration order. UserDao.readEntity
 * calls the full constructor with cursor values, and its refresh variant uses the setters. The
 * object fields may be null and are stored as SQL NULL, while the two int fields are always
 * stored.
 */
package com.garbedor.zzhopen.data;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The logged-in user, stored by GreenDAO in table USER (see data.source.local.UserDao).
 * Written by hand in the form the GreenDAO generator gives an entity.
 */
@Entity
public class User {

    /**
     * Long rather than long, so that null can mean not yet inserted. UserDao.hasKey tests exactly
     * that, and updateKeyAfterInsert fills in the new row id.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String userId;
    private String userAccount;
    private String password;
    private String loginToken;
    private String nickname;
    /**
     * UserDao reaches this field only through getPigframId, setPigframId and column PIGFRAM_ID, so
     * a rename has to change all three together.
     */
    private String pigframId;
    private String userRole;
    private String comId;
    /**
     * Kept as a String, unlike the int flag isDelete, and stored as TEXT.
     */
    private String isComRole;
    /**
     * This is a primitive, so it can't be null: new User() starts it at 0, and its column is NOT
     * NULL.
     */
    private int isDelete;
    private String userName;
    private String userPhone;
    private String headImg;
    private String sex;
    /**
     * Like isDelete, age defaults to 0 and is always written.
     */
    private int age;
    private String provinceName;
    private String cityName;
    private String countyName;

    /**
     * Leaves every object field null and both ints at 0; _id stays null until an insert sets it.
     */
    public User() {
    }

    /**
     * The parameter order is the column order 0 to 18 that UserDao.readEntity passes by position.
     * Swapping two String parameters here would quietly store, for example, the phone in userName,
     * with no compile error.
     */
    public User(Long _id, String userId, String userAccount, String password, String loginToken, String nickname, String pigframId, String userRole, String comId, String isComRole, int isDelete, String userName, String userPhone, String headImg, String sex, int age, String provinceName, String cityName, String countyName) {
        this._id = _id;
        this.userId = userId;
        this.userAccount = userAccount;
        this.password = password;
        this.loginToken = loginToken;
        this.nickname = nickname;
        this.pigframId = pigframId;
        this.userRole = userRole;
        this.comId = comId;
        this.isComRole = isComRole;
        this.isDelete = isDelete;
        this.userName = userName;
        this.userPhone = userPhone;
        this.headImg = headImg;
        this.sex = sex;
        this.age = age;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.countyName = countyName;
    }

    /**
     * Returns null before the first insert and after set_id(null); UserDao.getKey returns this
     * value as the entity key.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPigframId() {
        return pigframId;
    }

    public void setPigframId(String pigframId) {
        this.pigframId = pigframId;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getIsComRole() {
        return isComRole;
    }

    public void setIsComRole(String isComRole) {
        this.isComRole = isComRole;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
