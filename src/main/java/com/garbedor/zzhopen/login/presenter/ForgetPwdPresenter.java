/*
 * Resets a password through SMS verification. sendVerificationCode reads the phone number from the
 * view, checks it and requests a code, keeping the phone number and the returned token. updatePwd
 * then sends that token, the stored phone number, the new password and the entered code. phoneNum
 * and smsToken are shared state written by the first call and read by the second, so the code must
 * be requested first. Every outcome, including each failed input check, is reported to the user as
 * a toast.
 */
package com.garbedor.zzhopen.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.login.contract.ForgetPwdContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgetPwdPresenter implements ForgetPwdContract.Presenter {

    private ForgetPwdContract.View mView;

    private UserRepository mUserRepository;
    private String mUnionId;
    private UserService mUserService;
    /**
     * Set only when the code response has code "0"; null until then.
     */
    private String smsToken;
    private Context context;
    /**
     * Captured by sendVerificationCode and reused by updatePwd, so the password update goes to the
     * number entered when the code was requested.
     */
    private String phoneNum;
    /**
     * Final, because it is read once from the view in the constructor.
     */
    private final LifecycleTransformer lifecycle;

    public ForgetPwdPresenter(Context context, ForgetPwdContract.View view) {
        this.context = context;
        mUserRepository = UserRepository.getInstance(context);

        mView = view;
        view.setPresenter(this);
        lifecycle= mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mUserRepository = null;
        mUserService = null;
    }

    @Override
    public void initData(String unionId) {
        mUnionId = unionId;
    }

    @Override
    public void sendVerificationCode() {
        // The number is stored before any check, so a later updatePwd uses the last number entered
        // here even if it failed validation.
        phoneNum = mView.getPhoneNum();
        if (!TextUtils.isEmpty(phoneNum) && mView != null) {
            if (mView.isValidPhone()) {
                // Passes the literal 3 as the purpose argument, where the binding flow uses
                // Constants.ACCOUNT_BINDING.
                mUserService.sendVerificationcode(phoneNum, 3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(lifecycle)
                        .subscribe(new Consumer<VerificationCode>() {
                            @Override
                            public void accept(VerificationCode verificationCode) {
                                // Only code "0" stores the token and shows the confirmation; any
                                // other code shows nothing.
                                if ("0".equals(verificationCode.getCode())) {
                                    smsToken = verificationCode.getSmsToken();
                                    mView.showToastMsg("验证码已发送");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                if (mView != null) {
                                    mView.logErrorMsg((throwable + ""));
                                    mView.showToastMsg(context.getString(R.string.warning_error_network));
                                }
                            }
                        });
            } else {
                mView.showToastMsg(context.getString(R.string.prompt_error_cell_phone));
            }
        } else {
            mView.showToastMsg(context.getString(R.string.warning_null_cell_phone));
        }

    }

    /**
     * The checks run in order: verification code, then both password fields, then equality. The
     * first one that fails shows its own prompt and stops.
     */
    @Override
    public void updatePwd() {
        String verificationCode = mView.getVerificationCode();
        if (!TextUtils.isEmpty(verificationCode) && mView != null) {
            String firstPwd = mView.getFirstPwd();
            String secondPwd = mView.getSecondPwd();
            if (!TextUtils.isEmpty(firstPwd) && !TextUtils.isEmpty(secondPwd)) {
                if (mView.isSamePwd()) {
                    User user = new User();
                    // secondPwd is sent as the new password; it equals firstPwd here because
                    // isSamePwd passed.
                    mUserService.updatePwd(smsToken, phoneNum, secondPwd, verificationCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<UsualDescBean>() {
                                @Override
                                public void accept(UsualDescBean usualDescBean) {
                                    if (mView != null) {
                                        // Code "0" shows a fixed success message; any other code
                                        // shows the server's description.
                                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                                            mView.showToastMsg("密码更新成功");
                                        } else {
                                            mView.showToastMsg(usualDescBean.getDesc());
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    if (mView != null) {
                                        // A failure shows the generic network warning and logs the
                                        // throwable's text.
                                        mView.showToastMsg(context.getString(R.string.warning_error_network));
                                        mView.logErrorMsg((throwable + ""));
                                    }
                                }
                            });

                } else {
                    mView.showToastMsg(context.getString(R.string.prompt_not_same_password));
                }
            } else {
                mView.showToastMsg(context.getString(R.string.desc_input_pwd));
            }
        } else {
            mView.showToastMsg(context.getString(R.string.desc_input_verification_code));
        }
    }

    /**
     * Builds this presenter's own Retrofit client against Constants.LOGIN_BASE_URL, with Gson and
     * RxJava2 support.
     */
    private void initService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.LOGIN_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        mUserService = retrofit.create(UserService.class);
    }
}
