/*
 * Runs the phone-binding screen: it asks the server for an SMS code for the account the view
 * shows, then sends that code, the stored token, the union id and the account to bind the phone.
 * On a "0" response it builds a User from the returned data, saves it in the local repository and
 * opens the main screen. initData and sendCode must run before bindPhone, because bindPhone reads
 * mUnionId and smsToken, which only they set. Each request runs on the IO scheduler and is tied to
 * the view's fragment lifecycle. After onDestroy, the callbacks skip UI work.
 */
package com.garbedor.zzhopen.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.BindPhoneBean;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.login.contract.BindPhoneContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BindPhonePresenter implements BindPhoneContract.Presenter {
    private BindPhoneContract.View mView;
    private UserRepository mUserRepository;
    private UserService mService;
    private String mUnionId;
    /**
     * Set from the last sendCode response and sent with bindPhone; stays null until a response
     * arrives.
     */
    private String smsToken;
    private final Context mContext;
    /**
     * Comes from the view and is composed into each request here, so the stream follows the
     * fragment's lifecycle events.
     */
    private LifecycleTransformer lifecycle;

    /**
     * Registers itself with the view before reading the view's lifecycle transformer; the Retrofit
     * service is built last.
     */
    public BindPhonePresenter(Context context, BindPhoneContract.View view) {
        mContext = context;
        mUserRepository = UserRepository.getInstance(context);
        mView = view;
        view.setPresenter(this);
        lifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    /**
     * Clears the view, repository and service; the callbacks check mView (and the save step checks
     * mUserRepository) for null, so late results are dropped.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mUserRepository = null;
        mService = null;
    }

    @Override
    public void initData(String unionId) {
        mUnionId = unionId;
    }

    @Override
    public void sendCode() {
        String account = mView.getAccount();
        // The purpose argument is Constants.ACCOUNT_BINDING; the call runs on the IO scheduler and
        // its result is delivered on the main thread.
        mService.sendVerificationcode(account, Constants.ACCOUNT_BINDING)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<VerificationCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VerificationCode verificationCode) {
                        // The token is stored without checking the response code.
                        smsToken = verificationCode.getSmsToken();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.logErrorMsg(e + "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindPhone() {
        String account = mView.getAccount();
        String code = mView.getCode();
        // Both the account and the code must be non-empty, or the else branch shows a warning and
        // no request is sent.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(account)) {
            mService.bindPhone(smsToken, code, mUnionId, account)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .compose(lifecycle)
                    .doOnNext(new Consumer<BindPhoneBean>() {
                        @Override
                        public void accept(BindPhoneBean bindPhoneBean) {
                            // Only code "0" builds and saves a User; any other code passes through
                            // unchanged to the subscriber, which shows its description.
                            if (TextUtils.equals("0", bindPhoneBean.getCode())) {
                                String loginToken = bindPhoneBean.getLoginToken();
                                BindPhoneBean.ZzhuserBean zzhuser = bindPhoneBean.getZzhuser();
                                User user = new User();
                                user.setPigframId(zzhuser.getPigfarmId());
                                user.setLoginToken(loginToken);
                                user.setPassword(zzhuser.getUserPw());
                                user.setUserAccount(zzhuser.getUserAccount());
                                user.setUserRole(zzhuser.getUserRole());
                                user.setComId(zzhuser.getComId());
                                user.setUserName(zzhuser.getUserName());
                                user.setUserPhone(zzhuser.getUserPhone());
                                user.setHeadImg(zzhuser.getHeadImg());
                                // Sex is turned into a string by concatenating it with an empty
                                // string.
                                user.setSex(zzhuser.getSex() + "");
                                user.setAge(zzhuser.getAge());
                                // The province, city and county names are set to empty strings
                                // rather than taken from the response.
                                user.setProvinceName("");
                                user.setCityName("");
                                user.setCountyName("");

                                if (mUserRepository != null) {
                                    mUserRepository.saveUserInfo(user);
                                }

                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BindPhoneBean>() {
                        @Override
                        public void accept(BindPhoneBean bindPhoneBean) {
                            if (mView != null) {
                                // The server's description is shown for every response, but only
                                // code "0" leads on to the main activity.
                                mView.showToastMsg(bindPhoneBean.getDesc());

                                if (TextUtils.equals(bindPhoneBean.getCode(), "0")) {
                                    mView.toMainActivity();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (mView != null) {
                                mView.logErrorMsg((throwable + ""));
                                // Network or parsing failures are logged and replaced by a generic
                                // network warning for the user.
                                mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                            }
                        }
                    });
        } else {
            mView.showToastMsg(mContext.getString(R.string.warning_null_cell_phone_and_verification_code));
        }

    }


    /**
     * Builds a separate Retrofit client for this presenter, with a Gson converter and an RxJava2
     * call adapter, so UserService methods return observables.
     */
    private void initService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.LOGIN_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mService = retrofit.create(UserService.class);
    }
}
