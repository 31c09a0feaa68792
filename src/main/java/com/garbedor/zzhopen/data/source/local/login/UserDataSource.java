package com.garbedor.zzhopen.data.source.local.login;

import com.garbedor.zzhopen.data.User;

import java.util.List;

/**
 * Local user store. The logged-in user is the one with a non-empty login token.
 */
public interface UserDataSource {
    void saveUserInfo(User userbean);

    void deleteUserInfo(String userId);

    User loadUserInfo();

    User getUserInfo(String userId);

    void exitUser(String userId);

    List<User> getAllUserInfo();

    void deleteUser();
}
