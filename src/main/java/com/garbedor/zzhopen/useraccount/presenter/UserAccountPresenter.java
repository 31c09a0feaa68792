/*
 * Drives the account details screen: loading the user's profile, updating sex and birthday,
 * uploading a new avatar and logging the account out locally. initData supplies the login token
 * used by getUserData and modifyPresonal, while uploadAvatar takes its token as an argument. A
 * successful profile update calls getUserData again, so the view shows the server's values.
 * Network work runs on an io thread with results on the main thread. onDestroy clears the view and
 * service, so later callbacks skip the view.
 */
package com.garbedor.zzhopen.useraccount.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.base.BaseNetObserver;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.data.source.remote.personal.ImageBean;
import com.garbedor.zzhopen.data.source.remote.useraccount.UserAccountService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.useraccount.contract.UserAccountContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class UserAccountPresenter implements UserAccountContract.Presenter {


    /**
     * Not final because onDestroy sets it to null; every callback checks it before use.
     */
    private UserAccountContract.View mView;
    private final LifecycleTransformer lifecycle;
    /**
     * Shared repository instance; deleteUser calls exitUser on it for the given account.
     */
    private UserRepository mUserRepository;
    private Context context;

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    private UserAccountService mService;

    private String mLoginToken;

    @Override
    public void initData(String loginToken) {
        mLoginToken = loginToken;
    }

    @Override
    public void deleteUser(final String userAccount) {
        // The repository is emitted once so that exitUser runs on an io thread; navigation to the
        // main activity follows on the main thread.
        Observable.create(new ObservableOnSubscribe<UserRepository>() {
            @Override
            public void subscribe(ObservableEmitter<UserRepository> e) throws Exception {
                e.onNext(mUserRepository);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(lifecycle)
                .doOnNext(new Consumer<UserRepository>() {
                    @Override
                    public void accept(UserRepository userRepository) throws Exception {
                        if (mUserRepository != null) {
                            // Runs after the lifecycle transformer, so it is skipped if the
                            // fragment lifecycle has already ended the stream.
                            mUserRepository.exitUser(userAccount);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserRepository>() {
                    @Override
                    public void accept(UserRepository userRepository) throws Exception {
                        if (mView != null) {
                            mView.toMainActivity();
                        }
                    }
                });
    }

    @Override
    public void getUserData() {
        // With a null or empty token nothing is requested and the view stays as it is; this also
        // applies when modifyPresonal calls back in here.
        if (!TextUtils.isEmpty(mLoginToken)) {
            mService.getUserData(mLoginToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycle)
                    .subscribe(new Observer<UserDataBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserDataBean userDataBean) {
                            if (mView != null) {
                                if (TextUtils.equals(userDataBean.getCode(), "0")) {
                                    UserDataBean.CompanyBean company = userDataBean.getCompany();
                                    UserDataBean.UserBean user = userDataBean.getUser();
                                    // The role name is set whenever the code is "0", even if user
                                    // or company is missing.
                                    mView.setUserWork(userDataBean.getRoleName());
                                    //个人
                                    if (user != null) {
                                        // Company data is passed on only when a user object is
                                        // present; a reply with a company but no user shows
                                        // neither.
                                        mView.setUserMsg(user);
                                        //企业信息
                                        if (company != null) {
                                            mView.setUserCompany(company);
                                        }
                                    }
                                } else {
                                    // Codes other than "0" show the server's desc text.
                                    mView.showToastMsg(userDataBean.getDesc());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showToastMsg(context.getString(R.string.warning_error_network));
                                // After the network warning toast, the throwable's string form is
                                // handed to the view for logging.
                                mView.logErrorMsg(e + "");
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void modifyPresonal(Integer sex, String birthdayStr) {
        // Only sex and birthdayStr carry data; the nickname and the remaining arguments are null
        // or empty. Because sex is an Integer, it may itself be null.
        mService.updateInfo(mLoginToken, null, sex, birthdayStr, null, null, null, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean descBean) {
                        if (mView != null) {
                            if (TextUtils.equals(descBean.getCode(), "0")) {
                                // On success the profile is reloaded instead of patched locally,
                                // so the view reflects what the server stored.
                                getUserData();
                            } else {
                                mView.showToastMsg(descBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                            mView.logErrorMsg(e + "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadAvatar(String loginToken, String path) {
        // The avatar is compressed with Luban first; get() returns a list, and its first entry
        // replaces the original file.
        File file = new File(path);
        //压缩图片的代码
        File fileNew = file;
        // If compression throws an IOException, the original file is uploaded unchanged.
        try {
            fileNew = Luban.with(context).load(file).get().get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileNew);
        // The part is named headImg and carries the original file's name, even when the body is
        // the compressed copy.
        MultipartBody.Part part = MultipartBody.Part.createFormData("headImg", file.getName(), requestBody);
        // Results arrive through the BaseNetObserver callbacks onSuccess, onFailed and onError,
        // each of which checks the view before use.
        mService.uploadFiles(loginToken, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetObserver<ImageBean>(context, ImageBean.class) {

                    @Override
                    public void onSuccess(ImageBean data) {
                        if (mView != null) {
                            if ("0".equals(data.getCode())) {
                                // On code "0" the view gets both the local path and the getRoad
                                // value from the reply.
                                mView.setNewImg(path, data.getRoad());

                            }
                            // The server's desc is shown for every reply, whether or not the code
                            // is "0".
                            mView.showToastMsg(data.getDesc());
                        }
                    }

                    @Override
                    public void onFailed(String failedMsg) {
                        if (mView != null) {
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error first; the network warning toast
                        // follows if the view is still attached.
                        super.onError(e);
                        if (mView != null) {
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                        }
                    }
                });
    }


    public UserAccountPresenter(Context context, UserAccountContract.View view) {
        this.mView = view;
        lifecycle = view.getFragmentLifecycle();
        mUserRepository = UserRepository.getInstance(context);
        this.context = context;
        // The service exists before setPresenter, so any call the view makes during registration
        // finds it set.
        initService();
        mView.setPresenter(this);
    }

    private void initService() {
        this.mService = NetWorkApi.getUserAccountService();
    }

    @Override
    public void start() {

    }
}
