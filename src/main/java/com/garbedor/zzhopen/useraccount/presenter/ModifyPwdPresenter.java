/*
 * Handles a password change confirmed by SMS. getCode requests a code and hands the view the
 * resulting sms token, or "-1" when the server code isn't "0". updatePwd sends that token with the
 * phone, the new password and the code. On success, the account's stored info is removed through
 * UserRepository on an io thread, and the main activity is opened on the main thread. Failures are
 * reported with the network warning string or the server's desc.
 */
package com.garbedor.zzhopen.useraccount.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.useraccount.SmsCodeBean;
import com.garbedor.zzhopen.data.source.remote.useraccount.UserAccountService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.useraccount.contract.ModifyPwdContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 作用:  修改密码的逻辑类
 */
public class ModifyPwdPresenter implements ModifyPwdContract.Presenter {
    //lifecycle transformer
    private final LifecycleTransformer mLifecycle;
    //上下文
    private final Context mContext;
    private final ModifyPwdContract.View mView;
    //登录后的token
    private String mLoginToken;
    private UserAccountService mService;
    private String mPigfarmId;
    /**
     * Shared repository instance taken in the constructor; delUser removes the account's stored
     * info through it.
     */
    private UserRepository mUserRepository;

    public ModifyPwdPresenter(Context context, ModifyPwdContract.View view) {
        this.mContext = context;
        mUserRepository = UserRepository.getInstance(context);
        this.mView = view;
        this.mLifecycle = view.getFragmentLifecycle();
        mView.setPresenter(this);
        initService();
    }

    @Override
    public void start() {

    }

    private void initService() {
        this.mService = NetWorkApi.getUserAccountService();
    }

    @Override
    public void initData(String loginToken, String currentPigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = currentPigfarmId;
    }

    @Override
    public void getCode(String phone, String type) {
        // Phone and type go straight to getSmsCode, with no login token attached.
        mService.getSmsCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SmsCodeBean>() {
                    @Override
                    public void accept(SmsCodeBean smsCodeBean) throws Exception {
                        String code = smsCodeBean.getCode();
                        if (TextUtils.equals("0", code)) {
                            // On code "0" the sms token reaches the view, which passes it back as
                            // the smsToken argument of updatePwd.
                            mView.initCode(smsCodeBean.getSmsToken());
                        } else {
                            //代表请求失败
                            mView.initCode("-1");
                            mView.showToastMsg(smsCodeBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    @Override
    public void updatePwd(String smsToken, String phone, String pwd, String smsCode) {
        // The request carries the sms token, phone, new password and code, but not the login token
        // stored by initData.
        mService.updatePwd(smsToken, phone, pwd, smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) {
                        if (mView != null) {
                            String code = usualDescBean.getCode();
                            // Only code "0" leads to the local cleanup; the toast is shown before
                            // delUser, which ends by opening the main activity.
                            if (TextUtils.equals("0", code)) {
                                //提示
                                mView.showToastMsg("密码修改成功");
                                //清除本地账号信息后回到主界面
                                delUser(phone);
                            } else {
                                // Other codes show the server's desc and leave the stored account
                                // as it is.
                                mView.showToastMsg(usualDescBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            // A request error shows the network warning and also leaves the stored
                            // account as it is.
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                        }
                    }
                });
    }


    /**
     * Receives the phone used in updatePwd as the account key, so the info removed belongs to the
     * number whose password just changed.
     */
    private void delUser(final String account) {
        Observable.create(new ObservableOnSubscribe<UserRepository>() {
            @Override
            public void subscribe(ObservableEmitter<UserRepository> e) throws Exception {
                // The repository is emitted once so that the removal below runs on an io thread.
                e.onNext(mUserRepository);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .doOnNext(new Consumer<UserRepository>() {
                    @Override
                    public void accept(UserRepository userRepository) throws Exception {
                        if (mUserRepository != null) {
                            // Runs in doOnNext after the lifecycle transformer, so it does not run
                            // once the fragment lifecycle has ended the stream.
                            mUserRepository.deleteUserInfo(account);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserRepository>() {
                    @Override
                    public void accept(UserRepository userRepository) throws Exception {
                        if (mView != null) {
                            // The main activity is opened on the main thread only after
                            // deleteUserInfo returns.
                            mView.toMainActivity();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {

    }


}
