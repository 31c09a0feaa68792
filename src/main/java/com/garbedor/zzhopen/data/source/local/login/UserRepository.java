/*
 * Keeps user records in a local database through a DAO taken from a new GreenDaoManager session,
 * behind one lazily created shared instance. saveUserInfo, exitUser and deleteUserInfo each find
 * the row by account through getUserInfo, then insert, update or delete it. A user counts as
 * logged in while its login token is non-empty. exitUser therefore blanks the token and keeps the
 * row, and loadUserInfo returns the first row whose token is not empty.
 */
package com.garbedor.zzhopen.data.source.local.login;

import android.content.Context;

import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.UserDao;
import com.garbedor.zzhopen.utils.GreenDaoManager;

import java.util.Collections;
import java.util.List;

/**
 * 存储用户模块
 */

public class UserRepository implements UserDataSource {
    private static UserRepository mInstance;

    private final UserDao mUserDao;


    private UserRepository(Context context) {
        mUserDao = GreenDaoManager.getInstance(context).getNewSession().getUserDao();
    }

    /**
     * Not synchronized. The first call builds the instance from its context, and later calls
     * ignore the context they pass.
     */
    public static UserRepository getInstance( Context context) {
        if (mInstance == null) mInstance =  new UserRepository(context);

        return mInstance;
    }


    @Override
    public void saveUserInfo(User user) {
        if (user!=null && (getUserInfo(user.getUserAccount())==null) ) {//该账号不存在,存
            mUserDao.insert(user);
        } else if (user != null) {
            // Copies the stored row's _id onto the incoming user so that update overwrites the
            // existing row instead of missing it. For example, a stored row with _id 5 makes the
            // new object's _id 5 before the update.
            user.set_id(getUserInfo(user.getUserAccount()).get_id());
            mUserDao.update(user);
        }
    }

    @Override
    public User loadUserInfo() {
        List<User> users = mUserDao.loadAll();
        if (users != null && users.size() > 0) {
            for (User user : users) {
                // Rows are checked in loadAll order, so with several non-empty tokens the earliest
                // loaded row wins. A row with a null token would throw here.
                if (!user.getLoginToken().equals("")) {
                    return user;
                }
            }
        }
        return null;

    }

    @Override
    public void deleteUser() {
        mUserDao.deleteAll();
    }

    @Override
    public User getUserInfo(String userAccount) {
        // The raw query binds the account as a parameter. When several rows share an account, only
        // the first is returned; when none match, null is returned.
        List<User> users = mUserDao.queryRaw("where USER_ACCOUNT = ?", userAccount);

        if (!users.isEmpty()) {
            return users.get(0);
        } else {
            return null;
        }
    }

    @Override
    public void exitUser(String userAccount) {
        try {
            User user = getUserInfo(userAccount);
            // A missing account makes user null, so this line throws. The catch below only prints
            // the stack trace.
            user.setLoginToken("");
            mUserDao.update(user);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public List<User> getAllUserInfo() {
        List<User> users = mUserDao.loadAll();
        // Reverses the loaded list in place, so callers receive the rows in the opposite of load
        // order.
        Collections.reverse(users);
        return users;
    }

    @Override
    public void deleteUserInfo(String userAccount) {
        mUserDao.delete(getUserInfo(userAccount));
    }


}
