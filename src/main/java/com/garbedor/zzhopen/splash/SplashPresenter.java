/*
 * Decides at startup whether the app can log in again with the account and password saved on the
 * device, and tells the view which layout to show. isLogging reads the saved user, replays the
 * login through the user service, overwrites the saved user with the server's copy on success and
 * maps the result to layout 0, 1 or 2. getPigProduction separately fetches a list of old pig farm
 * ids and keeps it in shared preferences. Both calls use mService, which the constructor fills
 * before either can run, and both report to the view on the main thread.
 */
package com.garbedor.zzhopen.splash;

import android.content.Context;
import android.text.TextUtils;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.OldPigFarmIdBean;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * Presenter half of the splash screen contract; it holds no login state of its own, reading and
 * writing the saved user through UserRepository.
 */
public class SplashPresenter implements SplashContract.Presenter {

    private final Context mContext;
    /**
     * Receives every layout update; updateLayout is called with 0 for no usable saved login, 1 for
     * a successful relogin and 2 for a rejected or failed one.
     */
    private SplashContract.View mView;
    private UserService mService;

    /**
     * Registers itself with the view before building the service, so the view can call isLogging
     * or getPigProduction as soon as construction returns.
     */
    public SplashPresenter(Context context, SplashContract.View splashView) {
        mContext = context;
        mView = splashView;
        splashView.setPresenter(this);
        initService();
    }

    /**
     * Nothing to prepare here; the view starts the work by calling isLogging or getPigProduction
     * directly.
     */
    @Override
    public void start() {
    }

    /**
     * Only a saved user whose account and password are both non-empty triggers a network login;
     * every other case ends at once in layout 0.
     */
    @Override
    public void isLogging() {
        UserRepository userRepository = UserRepository.getInstance(mContext);
        User user = userRepository.loadUserInfo();

        if (null != user) {
            // Null fields become empty strings so one isEmpty check below covers both the missing
            // and the blank case.
            String account = (user.getUserAccount() == null ? "" : user.getUserAccount());
            String password = (user.getPassword() == null ? "" : user.getPassword());

            if (!account.isEmpty() && !password.isEmpty()) {
                // 用保存的账号密码重新登录
                final User userInfo = new User();
                // Zips the login reply with a one-shot timer, so the result arrives only after
                // both have emitted and never sooner than 1 ms; an error from the login fails the
                // whole stream.
                Observable.zip(
                        Observable.timer(1, TimeUnit.MILLISECONDS), //延时1毫秒
                        mService.getUserData(null, account, password, null, Constants.ENCRYPTED_METHOD)
                                .map(new Function<UserNetworkBean, UserNetworkBean>() {
                                    @Override
                                    public UserNetworkBean apply(UserNetworkBean userNetworkBean) throws Exception {
                                        // 在这里做登入数据的转换
                                        if (TextUtils.equals("0", userNetworkBean.getCode())) {
                                            // Reached only for code "0"; any other code skips the
                                            // copy and the save, leaving the saved user untouched.
                                            String loginToken = userNetworkBean.getLoginToken();

                                            UserNetworkBean.ZzhuserBean zzhuser = userNetworkBean.getZzhuser();
                                            String userid = zzhuser.getUserId();
                                            String userRole = zzhuser.getUserRole();
                                            String nickname = zzhuser.getNickname();
                                            String userAccount = zzhuser.getUserAccount();
                                            String userPw = zzhuser.getUserPw();
                                            String pigfarmId = zzhuser.getPigfarmId();
                                            String comId = zzhuser.getComId();
                                            String isComRole = zzhuser.getIsComRole();
                                            int isDelete = zzhuser.getIsDelete();

                                            userInfo.setUserId(userid);
                                            userInfo.setUserAccount(userAccount);
                                            userInfo.setPassword(userPw);
                                            userInfo.setLoginToken(loginToken);
                                            userInfo.setNickname(nickname);
                                            userInfo.setPigframId(pigfarmId);
                                            userInfo.setUserRole(userRole);
                                            userInfo.setComId(comId);
                                            userInfo.setIsDelete(isDelete);
                                            userInfo.setIsComRole(isComRole);
                                            userInfo.setUserName(zzhuser.getUserName());
                                            userInfo.setUserPhone(zzhuser.getUserPhone());
                                            userInfo.setHeadImg(zzhuser.getHeadImg());
                                            // The sex value is turned into text by concatenating
                                            // it with an empty string.
                                            userInfo.setSex(zzhuser.getSex() + "");
                                            userInfo.setAge(zzhuser.getAge());
                                            // Location names are not taken from the reply and are
                                            // stored blank on every successful relogin.
                                            userInfo.setProvinceName("");
                                            userInfo.setCityName("");
                                            userInfo.setCountyName("");
                                            // This save sits before observeOn, so it is not moved
                                            // to the main thread and completes before the
                                            // subscriber below sees the reply.
                                            UserRepository.getInstance(mContext).saveUserInfo(userInfo);
                                        }
                                        // The bean is passed on unchanged whatever its code, so
                                        // the subscriber repeats the code check.
                                        return userNetworkBean;
                                    }
                                }),
                        new BiFunction<Long, UserNetworkBean, UserNetworkBean>() {

                            @Override
                            public UserNetworkBean apply(Long aLong, UserNetworkBean userNetworkBean) throws Exception {
                                // The timer's value carries no information and is dropped; only
                                // the login reply goes downstream.
                                return userNetworkBean;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UserNetworkBean>() {
                            @Override
                            public void accept(UserNetworkBean userNetworkBean) throws Exception {
                                // A successful relogin shows layout 1 and the user name from the
                                // fresh reply, not from the saved user.
                                if (TextUtils.equals("0", userNetworkBean.getCode())) {
                                    mView.updateLayout(1);
                                    mView.setUserName(userNetworkBean.getZzhuser().getUserName());
                                } else {
                                    mView.updateLayout(2);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or parsing failures are logged through the view and
                                // treated like a rejected login, layout 2.
                                LogErrorMsg logErrorMsg = new LogErrorMsg(mView, throwable);
                                logErrorMsg.logError();
                                mView.updateLayout(2);
                            }
                        });

            } else {
                // 账号或者密码为空
                mView.updateLayout(0);
            }

        } else {
            // 没有保存的用户信息
            mView.updateLayout(0);
        }
    }

    //获取旧猪场ID
    @Override
    public void getPigProduction() {
        // Fire-and-forget fetch: the view gets no success callback, and errors are only logged.
        mService.getOldPigFarmId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OldPigFarmIdBean>() {
                    @Override
                    public void accept(OldPigFarmIdBean oldPigFarmIdBean) throws Exception {
                        if (TextUtils.equals(oldPigFarmIdBean.getCode(),"0")){
                            // Replaces any earlier set under "oldPigFarmId" in the "userInfo"
                            // preferences; the resource list is copied into a HashSet, so
                            // duplicate ids are stored once.
                            mContext.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                                    .putStringSet("oldPigFarmId",new HashSet<>(oldPigFarmIdBean.getResources())).apply();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogErrorMsg logErrorMsg = new LogErrorMsg(mView, throwable);
                        logErrorMsg.logError();
                    }
                });
    }

    /**
     * Nothing to release; the subscriptions made above are not kept, so none can be disposed here.
     */
    @Override
    public void onDestroy() {

    }


    /**
     * Must run before isLogging or getPigProduction, which call mService without a null check.
     */
    private void initService() {
        mService = NetWorkApi.getUserService();
    }
}
