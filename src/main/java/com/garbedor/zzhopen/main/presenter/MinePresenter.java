/*
 * Loads the user's profile and farm address for a view, clears the app cache, and runs the
 * repository's exitUser for an account. initData must store the token before start, because start
 * calls getUserData, which does nothing while the token is empty. Network results come back on the
 * main thread and reach the view setters only when the response code is "0"; other codes show the
 * server's description instead. deleteUser runs exitUser on an IO thread and then asks the view to
 * open the main activity.
 */
package com.garbedor.zzhopen.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.main.MainService;
import com.garbedor.zzhopen.data.source.remote.main.PersonalFactoryDataBean;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.main.contract.MineContract;
import com.garbedor.zzhopen.utils.MyDataCleanManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter implements MineContract.Presenter {

    private Context context;
    private MineContract.View mView;
    private MainService mService;
    private String mLoginToken;
    private final LifecycleTransformer lifecycle;
    /**
     * Obtained in the constructor from UserRepository.getInstance with the context; deleteUser
     * reads this field, not the value its chain emits.
     */
    private UserRepository mUserRepository;

    /**
     * setPresenter runs last, so the view receives a presenter whose repository, context and
     * service are already set.
     */
    public MinePresenter(Context context, MineContract.View mView) {
        this.mView = mView;
        this.lifecycle = mView.getFragmentLifecycle();
        mUserRepository = UserRepository.getInstance(context);
        this.context = context;
        initService();
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        getUserData();
    }

    @Override
    public void onDestroy() {
        // Only the view and the service are dropped; the repository and context stay. Callbacks
        // check mView before using it.
        this.mView = null;
        this.mService = null;
    }

    @Override
    public void initData(String loginToken) {
        mLoginToken = loginToken;
    }

    @Override
    public void getUserData() {
        // A null or empty token skips the request entirely, with no message to the view.
        if (!TextUtils.isEmpty(mLoginToken)) {
            mService.getUserData(mLoginToken).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycle)
                    .subscribe(new Observer<UserDataBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UserDataBean userDataBean) {
                            if (mView != null) {
                                // On code "0" the role name is always passed on, even if null.
                                // User details need a non-null user, and company details need both
                                // user and company, so a company without a user is not shown. The
                                // company's address is also sent as the farm address here.
                                if (TextUtils.equals(userDataBean.getCode(), "0")) {
                                    UserDataBean.CompanyBean company = userDataBean.getCompany();
                                    UserDataBean.UserBean user = userDataBean.getUser();
                                    String workName = userDataBean.getRoleName();
                                    mView.setUserWork(workName);
                                    if (user != null) {
                                        mView.setUserMsg(user);
                                        if (company != null) {
                                            mView.setUserCompany(company);
                                            mView.setPigfarmAddress(company.getComAddress());
                                        }
                                    }
                                } else {
                                    mView.showToastMsg(userDataBean.getDesc());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                // Network or parsing failures show the generic network error
                                // string and are logged through LogErrorMsg.
                                mView.showToastMsg(context.getString(R.string.warning_error_network));
                                LogErrorMsg logErrorMsg = new LogErrorMsg(mView, e);
                                logErrorMsg.logError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void getPersonalFactoryName(String pigfarmId) {
        // mLoginToken is sent as stored, without the empty check that getUserData makes.
        mService.getPersonalFactoryData(mLoginToken, pigfarmId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PersonalFactoryDataBean>() {
                    @Override
                    public void accept(PersonalFactoryDataBean personalFactoryDataBean) {
                        if (mView != null) {
                            // Code "0" with no pigFarm leaves the shown address unchanged, while
                            // any other code replaces it with "-".
                            if (TextUtils.equals("0", personalFactoryDataBean.getCode())) {
                                PersonalFactoryDataBean.PigFarmBean pigFarm = personalFactoryDataBean.getPigFarm();
                                if (pigFarm != null) {
                                    mView.setPigfarmAddress(pigFarm.getPigfarmAddress());
                                }
                            } else {
                                mView.setPigfarmAddress("-");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                            LogErrorMsg logErrorMsg = new LogErrorMsg(mView, throwable);
                            logErrorMsg.logError();
                        }
                    }
                });
    }

    @Override
    public void clearCache() {
        // Runs synchronously on the calling thread, using the context passed to the constructor.
        MyDataCleanManager.clearAllCache(context);
    }

    @Override
    public void deleteUser(String userAccount) {
        // The source emits the repository once and never calls onComplete. Emission and exitUser
        // both run on the IO scheduler, and only afterwards does the chain switch to the main
        // thread to navigate.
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
                        // Checks the field rather than the emitted value; exitUser receives the
                        // account string as given.
                        if (mUserRepository != null) {
                            mUserRepository.exitUser(userAccount);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserRepository>() {
                    @Override
                    public void accept(UserRepository userRepository) throws Exception {
                        // Navigation happens only after exitUser has returned on the IO thread,
                        // and only while the view is still attached.
                        if (mView != null) {
                            mView.toMainActivity();
                        }
                    }
                });
    }

    private void initService() {
        // Called once from the constructor; every request in this class uses this service.
        this.mService = NetWorkApi.getMainService();
    }
}
