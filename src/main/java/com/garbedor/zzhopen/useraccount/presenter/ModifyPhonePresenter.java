/*
 * Handles changing the account phone number through two server steps and a local cleanup. getCode
 * asks for an SMS code and passes the returned sms token, or "-1", to the view. modifyPhone then
 * sends the login token from initData, the new number, the typed code and that sms token. On
 * success the view is told through initDelUser; delUser, when called, removes the stored user from
 * UserRepository on an io thread and then opens the main activity. All streams pass through the
 * fragment lifecycle transformer.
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
import com.garbedor.zzhopen.useraccount.contract.ModifyPhoneContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 作用:  修改手机号码的逻辑
 */
public class ModifyPhonePresenter implements ModifyPhoneContract.Presenter {
    //lifecycle transformer
    private final LifecycleTransformer mLifecycle;
    //上下文
    private final Context mContext;
    private final ModifyPhoneContract.View mView;
    /**
     * Shared instance from UserRepository.getInstance; delUser clears the stored user through it.
     */
    private UserRepository mUserRepository;
    //登录后的token
    private String mLoginToken;
    private UserAccountService mService;
    private String mPigfarmId;


    public ModifyPhonePresenter(Context context, ModifyPhoneContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mUserRepository = UserRepository.getInstance(mContext);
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

    /**
     * 作用:获取验证码
     */
    @Override
    public void getCode(String phone, String type) {
        // No login token is sent here; phone and type are passed unchanged to getSmsCode.
        mService.getSmsCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SmsCodeBean>() {
                    @Override
                    public void accept(SmsCodeBean smsCodeBean) throws Exception {
                        String code = smsCodeBean.getCode();
                        if (TextUtils.equals("0", code)) {
                            // On code "0" the view receives the sms token, which modifyPhone later
                            // takes as its smsToken argument.
                            mView.initCode(smsCodeBean.getSmsToken());
                        } else {
                            // Any other code gives the view "-1" in place of a token, followed by
                            // the server's desc as a toast.
                            mView.initCode("-1");
                            mView.showToastMsg(smsCodeBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A request error shows only the network warning; initCode is not
                            // called on this path.
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    @Override
    public void modifyPhone(String userPhone, String yzCode, String smsToken) {
        // Combines the login token stored by initData with the code and sms token from the getCode
        // step.
        mService.modifyPhone(mLoginToken, userPhone, yzCode, smsToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        String code = usualDescBean.getCode();
                        if (TextUtils.equals("0", code)) {
                            //删除用户---跳回主界面
                            mView.showToastMsg("手机号修改成功");
                            // The stored user is not cleared here; the view is notified, and the
                            // clearing is left to delUser.
                            mView.initDelUser();
                        } else {
                            mView.showToastMsg(usualDescBean.getDesc());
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
    public void delUser() {
        // The repository is emitted once so that the deletion runs inside the stream on an io
        // thread instead of on the caller's thread.
        Observable.create(new ObservableOnSubscribe<UserRepository>() {
            @Override
            public void subscribe(ObservableEmitter<UserRepository> e) throws Exception {
                e.onNext(mUserRepository);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .doOnNext(new Consumer<UserRepository>() {
                    @Override
                    public void accept(UserRepository userRepository) throws Exception {
                        // Runs in doOnNext after the lifecycle transformer, so it does not run if
                        // the fragment lifecycle has already ended the stream.
                        if (ModifyPhonePresenter.this.mUserRepository != null) {
                            ModifyPhonePresenter.this.mUserRepository.deleteUser();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserRepository>() {
                    @Override
                    public void accept(UserRepository userRepository) throws Exception {
                        if (mView != null) {
                            // Navigation happens back on the main thread, only after deleteUser
                            // has returned.
                            mView.toMainActivity();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {

    }


}
