/*
 * Backs a quick-login screen that signs in with a phone number and an SMS code, reading both
 * inputs from QuicklyLoginContract.View rather than from parameters. sendVerificationCode reads
 * and remembers the phone number and stores the returned smsToken. quickLogin then sends that
 * remembered number, the token and the typed code. On code "0", it builds a User on the io thread
 * and saves it through UserRepository at once; on the main thread it then opens the main activity
 * with the user name and whether a pig farm id is present. The UserService targets
 * Constants.LOGIN_BASE_URL with Retrofit's default client.
 */
package com.garbedor.zzhopen.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.login.contract.QuicklyLoginContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class QuickLoginPresenter implements QuicklyLoginContract.Presenter{

    private UserService mUserService;
    private final Context mContext;
    private QuicklyLoginContract.View mView;
    private UserRepository mUserRepository;
    private final LifecycleTransformer lifecycle;

    /**
     * The number captured when a code was requested. quickLogin uses this value, not the current
     * text field, and refuses to run while it is still empty.
     */
    private String mTelNum;
    /**
     * Set only by a successful code request. It stays null until then and is sent as is.
     */
    private String smsToken;

    UserNetworkBean.ZzhuserBean zzhuser;

    public QuickLoginPresenter(Context context, QuicklyLoginContract.View view){
        mContext = context;
        mUserRepository = UserRepository.getInstance(mContext);
        mView = view;
        mView.setPresenter(this);
        lifecycle = mView.getFragmentLifecycle();
        // Sets mUserService as a side effect; the returned value is not used.
        initService();
    }

    /**
     * The repository is cleared too, and the doOnNext in quickLogin checks it for null before
     * saving.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mUserService = null;
        mUserRepository = null;
    }

    @Override
    public void start() {

    }

    @Override
    public void sendVerificationCode() {
        mTelNum = mView.getTelNum();
        mUserService.sendVerificationcode(mTelNum, Constants.VERIFICATIONCODE_LOGIN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<VerificationCode>() {
                    @Override
                    public void accept(VerificationCode bean) {
                        // A non-zero code is ignored without any message to the user, and a
                        // failure is only logged.
                        if (TextUtils.equals("0",bean.getCode())){
                            smsToken = bean.getSmsToken();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null){
                            mView.logErrorMsg(""+throwable);
                        }
                    }
                });
    }

    @Override
    public void quickLogin() {
        final User user = new User();

        String phoneCode = mView.getVerificationCode();
        // Rejects the attempt when no code was typed or no code was ever requested. For example,
        // pressing login before sendVerificationCode leaves mTelNum null, so the "phone or code
        // empty" toast is shown.
        if (TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(mTelNum)){
            mView.showToastMsg("手机号或验证码不能为空");
            return;
        }
        mUserService.getUserData(smsToken,mTelNum,null,phoneCode, Constants.VERIFICATIONCODE_LOGIN).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<UserNetworkBean>() {
                    @Override
                    public void accept(UserNetworkBean userNetworkBean) {
                        if (!TextUtils.equals("0", userNetworkBean.getCode())){
                            return;
                        }
                        zzhuser = userNetworkBean.getZzhuser();
                        user.setUserId(zzhuser.getUserId());
                        user.setUserAccount(zzhuser.getUserAccount());
                        user.setPassword(zzhuser.getUserPw());
                        user.setUserRole(zzhuser.getUserRole());
                        user.setPigframId(zzhuser.getPigfarmId());
                        user.setLoginToken(userNetworkBean.getLoginToken());
                        user.setComId(zzhuser.getComId());
                        // The save happens on the io thread for every successful response, with no
                        // company-id check, unlike LoginPresenter.
                        if (mUserRepository != null){
                            mUserRepository.saveUserInfo(user);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserNetworkBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserNetworkBean userBean) {
                        if (mView != null && TextUtils.equals("0",userBean.getCode())){
                            // The second argument is true only when the saved User has a non-empty
                            // pig farm id.
                            mView.toMainActivity(zzhuser.getUserName(), !TextUtils.isEmpty(user.getPigframId()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.logErrorMsg(""+e);
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uses no custom OkHttp builder, so no timeout or logging interceptor is set here.
     */
    private UserService initService(){
        mUserService = new Retrofit.Builder()
                .baseUrl( Constants.LOGIN_BASE_URL)// 设置网络请求的url地址
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加Rxjava
                .build()
                .create(UserService.class);

        return mUserService;
    }
}
