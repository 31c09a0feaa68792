/*
 * Drives the login screen by sending password login, SMS-code login, SMS-code requests,
 * registration and password-reset calls through a Retrofit UserService, then reporting the results
 * to LoginContract.View. Each request runs on the io scheduler. The login and register paths copy
 * the returned ZzhuserBean into a User inside a doOnNext step that still runs off the main thread,
 * then switch to the main thread to save that User through UserRepository and open the main
 * activity. sendVerificationCode stores the server's smsToken, which quickLogin, confirmRegister
 * and updatePwd send back, so a code request has to succeed before those calls. onDestroy clears
 * the view, and most callbacks check it for null before touching the UI.
 */
package com.garbedor.zzhopen.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.login.contract.LoginContract;
import com.garbedor.zzhopen.utils.CountUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Static, so every LoginPresenter shares it; each call to getService sets a 2-second connect
     * timeout and adds a LogInterceptor to it before building a client.
     */
    private static OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private UserService mService;
    private Context mContext;
    private LoginContract.View mView;
    /**
     * Taken from the view at construction; commonLogin and sendVerificationCode compose it into
     * their streams so those streams end with the fragment's lifecycle.
     */
    private final LifecycleTransformer lifecycle;

    /**
     * Null until a sendVerificationCode response carries code "0"; a later successful request
     * overwrites it.
     */
    private String smsToken;

    /**
     * Holds the server's user record from the last successful login or registration. It is written
     * on the io thread in doOnNext and read on the main thread when toMainActivity is called.
     */
    UserNetworkBean.ZzhuserBean zzhuser;
    /**
     * Shared by commonLogin and quickLogin, which overwrite its fields on every successful
     * response; confirmRegister fills a local User instead.
     */
    User user = new User();

    /**
     * The view must already be able to return getFragmentLifecycle here, because the final
     * lifecycle field is set only in this constructor.
     */
    public LoginPresenter(Context context, LoginContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        lifecycle = mView.getFragmentLifecycle();
        mService = getService();
    }

    /**
     * Callbacks that arrive after this point find mView null and return without touching the UI.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void start() {

    }

    /**
     * Password login: the token and SMS-code arguments go out as null, and loginType is passed
     * through unchanged.
     */
    @Override
    public void commonLogin(String phone, String pwd, final boolean isKeepPwd, int loginType) {
        mView.showLoadingDialog();

        if (mView != null) {
            // subscribeOn(io) runs the network call off the main thread, and the first
            // observeOn(io) keeps the User mapping in doOnNext on a background thread as well.
            mService.getUserData(null, phone, pwd, null, loginType).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(lifecycle)
                    .doOnNext(new Consumer<UserNetworkBean>() {
                        @Override
                        public void accept(UserNetworkBean userNetworkBean) {
                            // Skips filling the User if the presenter was destroyed while the
                            // request was in flight.
                            if (mView == null) {
                                return;
                            }
                            String code = userNetworkBean.getCode();
                            if (TextUtils.equals("0", code)) {
                                zzhuser = userNetworkBean.getZzhuser();
                                user.setUserAccount(zzhuser.getUserAccount());
                                user.setPassword(zzhuser.getUserPw());
                                user.setUserRole(zzhuser.getUserRole());
                                user.setPigframId(zzhuser.getPigfarmId());
                                user.setComId(zzhuser.getComId());
                                user.setNickname(zzhuser.getNickname());
                                user.setLoginToken(userNetworkBean.getLoginToken());
                                user.setUserId(zzhuser.getUserId());
                                user.setIsComRole(zzhuser.getIsComRole());
                                // The keep-password flag is stored inverted: isKeepPwd true gives
                                // isDelete 0, false gives 1.
                                user.setIsDelete(isKeepPwd ? 0 : 1);
                                user.setUserName(zzhuser.getUserName());
                                user.setUserPhone(zzhuser.getUserPhone());
                                user.setHeadImg(zzhuser.getHeadImg());
                                // Sex is stored as a string by concatenation, and the three
                                // location names are always set to empty strings.
                                user.setSex(zzhuser.getSex() + "");
                                user.setAge(zzhuser.getAge());
                                user.setProvinceName("");
                                user.setCityName("");
                                user.setCountyName("");
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserNetworkBean>() {
                        @Override
                        public void accept(UserNetworkBean bean) {
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoadingDialog();
                            String code = bean.getCode();
                            if (TextUtils.equals("0", code)) {//code==0，登录成功

                                // The User is persisted only when its comId converts to a value
                                // above 0 (for example "12" gives 12, so it is saved; "0" is not
                                // saved). The app navigates to the main activity in both cases.
                                if (CountUtils.getIntegerByStr(user.getComId()) > 0) {
                                    UserRepository.getInstance(mContext).saveUserInfo(user);
                                }
                                mView.toMainActivity(zzhuser, user.getLoginToken());
                            } else {
                                // On any code other than "0", the server's own desc text is shown
                                // to the user.
                                mView.showToastMsg(bean.getDesc());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (mView != null) {
                                mView.hideLoadingDialog();

                                // On a transport or parsing failure, the loading dialog is closed,
                                // a generic error string is shown, and the throwable goes to both
                                // the view log and LogErrorMsg.
                                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                mView.logErrorMsg("" + throwable);
                                new LogErrorMsg<>(mView, throwable)
                                        .logError();
                            }
                        }
                    });
        }
    }

    /**
     * codeType tells the server what the code is for, and the caller chooses it. On success the
     * returned token replaces smsToken and a fixed "code sent" toast is shown; otherwise the
     * server's desc is shown.
     */
    @Override
    public void sendVerificationCode(String phone, int codeType) {

        mService.sendVerificationcode(phone, codeType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<VerificationCode>() {
                    @Override
                    public void accept(VerificationCode bean) {
                        if (TextUtils.equals("0", bean.getCode())) {
                            smsToken = bean.getSmsToken();
                            mView.showToastMsg("验证码已发送");
                        } else {
                            mView.showToastMsg(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.logErrorMsg("" + throwable);
                            new LogErrorMsg<>(mView, throwable)
                                    .logError();
                        }
                    }
                });
    }

    /**
     * SMS-code login: sends the stored smsToken, the phone and the typed code with no password,
     * using Constants.VERIFICATIONCODE_LOGIN as the type.
     */
    @Override
    public void quickLogin(String phone, String phoneCode) {
        mView.showLoadingDialog();

        mService.getUserData(smsToken, phone, null, phoneCode, Constants.VERIFICATIONCODE_LOGIN).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<UserNetworkBean>() {
                    @Override
                    public void accept(UserNetworkBean userNetworkBean) {
                        String code_login = userNetworkBean.getCode();
                        if (TextUtils.equals("0", code_login)) {
                            zzhuser = userNetworkBean.getZzhuser();
                            user.setUserAccount(zzhuser.getUserAccount());
                            user.setPassword(zzhuser.getUserPw());
                            user.setUserRole(zzhuser.getUserRole());
                            user.setPigframId(zzhuser.getPigfarmId());
                            user.setComId(zzhuser.getComId());
                            user.setNickname(zzhuser.getNickname());
                            user.setLoginToken(userNetworkBean.getLoginToken());
                            user.setUserId(zzhuser.getUserId());
                            user.setIsComRole(zzhuser.getIsComRole());
                            // isDelete is always 1 here, the same value commonLogin uses when the
                            // password is not kept.
                            user.setIsDelete(1);
                            user.setUserName(zzhuser.getUserName());
                            user.setUserPhone(zzhuser.getUserPhone());
                            user.setHeadImg(zzhuser.getHeadImg());
                            user.setSex(zzhuser.getSex() + "");
                            user.setAge(zzhuser.getAge());
                            user.setProvinceName("");
                            user.setCityName("");
                            user.setCountyName("");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserNetworkBean>() {
                    @Override
                    public void accept(UserNetworkBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        String code = bean.getCode();
                        if (TextUtils.equals("0", code)) {//code==0，登录成功

                            if (CountUtils.getIntegerByStr(user.getComId()) > 0) {
                                UserRepository.getInstance(mContext).saveUserInfo(user);
                            }
                            mView.toMainActivity(zzhuser, user.getLoginToken());
                        } else {
                            mView.showToastMsg(bean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.hideLoadingDialog();

                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            mView.logErrorMsg("" + throwable);
                            new LogErrorMsg<>(mView, throwable)
                                    .logError();
                        }
                    }
                });
    }

    /**
     * The local final User shadows the field, so a registration result never changes the User that
     * the login paths share. The last registerUser argument is always an empty string.
     */
    @Override
    public void confirmRegister(String phone, String phoneCode, String pwd) {
        final User user = new User();
        mService.registerUser(smsToken, phone, pwd, phoneCode, "")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<UserNetworkBean>() {
                    @Override
                    public void accept(UserNetworkBean userNetworkBean) {
                        String code = userNetworkBean.getCode();
                        if ("0".equals(code)) {
                            String loginToken = userNetworkBean.getLoginToken();
                            zzhuser = userNetworkBean.getZzhuser();
                            user.setUserAccount(zzhuser.getUserAccount());
                            user.setPassword(zzhuser.getUserPw());
                            user.setUserRole(zzhuser.getUserRole());
                            user.setPigframId(zzhuser.getPigfarmId());
                            user.setComId(zzhuser.getComId());
                            user.setNickname(zzhuser.getNickname());
                            user.setLoginToken(userNetworkBean.getLoginToken());
                            user.setUserId(zzhuser.getUserId());
                            user.setIsComRole(zzhuser.getIsComRole());
                            user.setIsDelete(1);
                            user.setUserName(zzhuser.getUserName());
                            user.setUserPhone(zzhuser.getUserPhone());
                            user.setHeadImg(zzhuser.getHeadImg());
                            user.setSex(zzhuser.getSex() + "");
                            user.setAge(zzhuser.getAge());
                            user.setProvinceName("");
                            user.setCityName("");
                            user.setCountyName("");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserNetworkBean>() {
                    @Override
                    public void accept(UserNetworkBean userNetworkBean) {
                        if (mView != null) {
                            String code = userNetworkBean.getCode();
                            // The server's desc is shown before the code is checked, so the user
                            // sees the message for both success and failure.
                            mView.showToastMsg(userNetworkBean.getDesc());
                            if (TextUtils.equals("0", code)) {
                                if (CountUtils.getIntegerByStr(user.getComId()) > 0) {
                                    UserRepository.getInstance(mContext).saveUserInfo(user);
                                }
                                mView.toMainActivity(zzhuser, user.getLoginToken());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Unlike the login paths, this error handler shows the network-warning
                        // string, has no loading dialog to close, and skips LogErrorMsg.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                            mView.logErrorMsg("" + throwable);
                        }
                    }
                });
    }

    /**
     * Sends the stored smsToken with the phone, new password and typed code. Code "0" shows a
     * fixed "password updated" toast; any other code shows the server's desc.
     */
    @Override
    public void updatePwd(String phone, String phoneCode, String newPwd) {
        // No operator follows the io observeOn, so the callbacks run on the main thread set by the
        // next observeOn.
        mService.updatePwd(smsToken, phone, newPwd, phoneCode).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean bean) {
                        if (mView != null) {
                            if (TextUtils.equals("0", bean.getCode())) {
                                mView.showToastMsg("密码更新成功");
                            } else {
                                mView.showToastMsg(bean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                            mView.logErrorMsg("" + throwable);
                        }
                    }
                });
    }

    /**
     * Builds the Retrofit client against Constants.BASE_URL, with Gson parsing the JSON and the
     * RxJava2 adapter making UserService methods return observables. It assigns mService as well
     * as returning it.
     */
    private UserService getService() {
        builder.connectTimeout(2, TimeUnit.SECONDS);
        builder.addNetworkInterceptor(new NetWorkApi.LogInterceptor());
        mService = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(UserService.class);

        return mService;
    }

}
