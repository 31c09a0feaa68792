/*
 * Drives the phone registration screen. It reads input from the view, checks it, and calls the
 * remote user service first for an SMS code and then to create the account. The constructor binds
 * itself to the view, takes the view's lifecycle transformer and fetches the service, so the view
 * must be able to supply that transformer while the presenter is being built. sendVerificationCode
 * keeps the token returned by a successful code request. confirmRegister later sends that token
 * along with the union id given to initData, and a successful registration is saved to the local
 * user repository before the view is told to move on.
 */
package com.garbedor.zzhopen.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.constants.Constants;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;
import com.garbedor.zzhopen.data.source.remote.login.UserService;
import com.garbedor.zzhopen.data.source.remote.login.VerificationCode;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.login.contract.RegisterContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ================================================
 * <p>
 * <p>
 * 登录注册
 * ================================================
 */

public class RegisterPresenter implements RegisterContract.Presenter {
    /**
     * Binds the code request to the view's lifecycle so its result is dropped once the view goes
     * away; it is typed for VerificationCode and is applied only to that request.
     */
    private final LifecycleTransformer<VerificationCode> lifecycle;
    /**
     * 仓库
     */
    private UserRepository mUserRepository;
    /**
     * View
     */
    private RegisterContract.View mView;

    private Context context;
    /**
     * UserService
     */
    private UserService mUserService;
    /**
     * 平台注册时的短信 token
     */
    private String smsToken;
    /**
     * Set by initData and passed unchanged to registerUser; it stays null if initData was never
     * called.
     */
    private String mUnionId;


    /**
     * Refreshed from the view on each send and register call, so registration uses the number
     * entered last.
     */
    private String phoneNum;
    /**
     * User from the last successful register response; the io step writes it and the main-thread
     * subscriber reads the user name from it afterwards.
     */
    UserNetworkBean.ZzhuserBean zzhuser;

    /**
     * 构造函数
     *
     * @param view               view
     * @param context            context
     */
    public RegisterPresenter(Context context, RegisterContract.View view) {
        this.context = context;
        mUserRepository = UserRepository.getInstance(context);
        mView = view;
        mView.setPresenter(this);
        // Read once here, so the view must already return its lifecycle transformer at
        // construction time.
        lifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void onDestroy() {
        // With these cleared, later network callbacks see a null view and skip their UI work, and
        // confirmRegister skips the repository save.
        mView = null;
        mUserRepository = null;
        mUserService = null;

    }

    @Override
    public void start() {

    }

    @Override
    public void initData(String unionId) {
        // Stored only for the register request; no check is made on its value.
        mUnionId = unionId;
    }


    @Override
    public void sendVerificationCode() {
        phoneNum = mView.getPhoneNum();
        if (TextUtils.isEmpty(phoneNum) || mView == null) {
            mView.showToastMsg(context.getString(R.string.warning_null_cell_phone));
            return;
        }

        if (!mView.isValidPhone()) {
            mView.showToastMsg(context.getString(R.string.prompt_error_cell_phone));
        } else {
            // The request runs on the io scheduler and delivers on the main thread; the lifecycle
            // transformer ends it when the view ends.
            mUserService.sendVerificationcode(phoneNum, Constants.REGISTER_ACCOUNT)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycle)
                    .subscribe(verificationCode -> {
                        // A code of "0" means success, and only then is the SMS token kept for
                        // registration; any other code shows the server's description instead.
                        if ("0".equals(verificationCode.getCode())) {
                            smsToken = verificationCode.getSmsToken();
                            mView.showToastMsg("验证码已发送");
                        } else
                            mView.showToastMsg(verificationCode.getDesc());
                    }, throwable -> {
                        // Network or parsing failures are logged and shown as a generic network
                        // warning, unless the view has already been destroyed.
                        if (mView != null) {
                            mView.logErrorMsg(throwable + "");
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                        }
                    });
        }
    }

    @Override
    public void confirmRegister() {
        phoneNum = mView.getPhoneNum();
        String verificationcode = mView.getVerificationCode();
        if (TextUtils.isEmpty(verificationcode) || mView == null) {
            mView.showToastMsg(context.getString(R.string.desc_input_verification_code));
            return;
        }

        String firstPwd = mView.getFirstPwd();
        String secondPwd = mView.getSecondPwd();

        // Both password fields must be non-empty before the match check, which the view itself
        // decides.
        if (TextUtils.isEmpty(firstPwd) || TextUtils.isEmpty(secondPwd)) {
            mView.showToastMsg(context.getString(R.string.desc_input_pwd));
            return;
        }

        if (!mView.isSamePwd())
            mView.showToastMsg(context.getString(R.string.prompt_not_same_password));
        else {
            // Filled on the io thread below and saved before the main-thread subscriber runs.
            User user=new User();
            // Sends the second password, which equals the first once isSamePwd passed; smsToken is
            // whatever the last successful code request stored, or null if none succeeded.
            mUserService.registerUser(smsToken, phoneNum, secondPwd, verificationcode, mUnionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(userNetworkBean -> {
                        // Runs on the io thread so the repository save stays off the main thread.
                        // Only a "0" response copies the server user into User, with province,
                        // city and county set to empty strings.
                        if ("0".equals(userNetworkBean.getCode())) {
                            String loginToken = userNetworkBean.getLoginToken();
                            zzhuser = userNetworkBean.getZzhuser();
                            user.setUserAccount(zzhuser.getUserAccount());
                            user.setPassword(zzhuser.getUserPw());
                            user.setUserRole(zzhuser.getUserRole());
                            user.setPigframId(zzhuser.getPigfarmId());
                            user.setLoginToken(loginToken);
                            user.setComId(zzhuser.getComId());
                            user.setUserName(zzhuser.getUserName());
                            user.setUserPhone(zzhuser.getUserPhone());
                            user.setHeadImg(zzhuser.getHeadImg());
                            user.setSex(zzhuser.getSex() + "");
                            user.setAge(zzhuser.getAge());
                            user.setProvinceName("");
                            user.setCityName("");
                            user.setCountyName("");
                            // Skips saving if onDestroy has already cleared the repository.
                            if (mUserRepository != null){
                                mUserRepository.saveUserInfo(user);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userNetworkBean -> {
                        if (mView != null){
                            String code = userNetworkBean.getCode();
                            mView.showToastMsg(userNetworkBean.getDesc());
                            // The server description is shown in every case, but the view
                            // navigates only on success, using the name that the io step stored in
                            // zzhuser.
                            if (TextUtils.equals("0", code))
                                mView.toMainActivity(zzhuser.getUserName());
                        }
                    }, throwable -> {
                        if (mView != null) {
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                            mView.logErrorMsg(throwable+"");
                        }
                    });
        }

    }


    /**
     * 初始化Service
     */
    private void initService() {
        mUserService = NetWorkApi.getUserService();
    }

}
