/*
 * Contract for saving, looking up, logging out and removing locally stored user records, mostly
 * keyed by account string.
 */
package com.garbedor.zzhopen.data.source.local.login;

import com.garbedor.zzhopen.data.User;

import java.util.List;

public interface UserDataSource {
    void saveUserInfo(User userbean);

    void deleteUserInfo(String userAccount);

    User loadUserInfo();

    User getUserInfo(String userAccount);

    void exitUser(String userAccount);

    List<User> getAllUserInfo();

    void deleteUser();
}
