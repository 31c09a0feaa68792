/*
 * Drives the screen that adds, edits and deletes disinfection areas for one pig farm. Each request
 * method shows the view's loading dialog, sends one call through the immunity service fetched in
 * the constructor, runs it on the io scheduler and handles the reply on the Android main thread.
 * initData has to run before any request, because all three pass the stored login token and farm
 * id. After onDestroy the view and service are null: the callbacks' null checks drop late replies,
 * and request methods must not be called again.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean;
import com.garbedor.zzhopen.immunity.contract.AddDisinfectionAreaContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddDisinfectionAreaPresenter implements AddDisinfectionAreaContract.Presenter {

    /**
     * Taken from the view once at construction; composing it into the add and edit streams ends
     * them together with the view's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private AddDisinfectionAreaContract.View mView;
    private ImmunityService mService;
    /**
     * Null until initData runs; the token and farm id are sent unchanged with every request.
     */
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * The view must be non-null: it receives this presenter first and then supplies the lifecycle
     * transformer kept in mLifecycle.
     */
    public AddDisinfectionAreaPresenter(Context context, AddDisinfectionAreaContract.View view) {
        mContext = context;
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        // Clearing the view is what the mView null checks in every callback rely on to ignore
        // replies that arrive after teardown.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void addArea(String drugAreaName, String creatTime) {
        // Only onNext and onError close this dialog, so both of them must call hideLoadingDialog.
        mView.showLoadingDialog();
        mService.addDrugArea(mLoginToken, mPigfarmId, drugAreaName, creatTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // The server's description is toasted on success and failure alike.
                            // Only code "0" also calls clear() on the view, and a null code counts
                            // as failure.
                            mView.showToastMsg(usualDescBean.getDesc());
                            if ("0".equals(usualDescBean.getCode())) {
                                mView.clear();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Any transport or parsing error maps to one generic string resource,
                            // and the throwable is handed to LogErrorMsg together with the view.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void modifyArea(String drugAreaName, String drugAreaId, String creatTime) {
        mView.showLoadingDialog();
        // The service takes the area id before its name, the reverse of this method's parameter
        // order, so swapping them here would send the wrong values.
        mService.editDrugArea(mLoginToken, mPigfarmId, drugAreaId, drugAreaName, creatTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(usualDescBean.getDesc());
                            if ("0".equals(usualDescBean.getCode())) {
                                mView.clear();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void delArea(String drugAreaId) {
        mView.showLoadingDialog();
        // This stream is not passed through mLifecycle, so a reply after onDestroy still arrives
        // and is stopped only by the mView checks below.
        mService.delDrugArea(mLoginToken, mPigfarmId, drugAreaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescCodeBean>() {
                    @Override
                    public void accept(UsualDescCodeBean usualDescCodeBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // Success is reported through delFinish with no toast; any other code,
                        // including null, shows the server's description instead.
                        if (TextUtils.equals(usualDescCodeBean.getCode(), "0")) {
                            mView.delFinish();
                        } else {
                            mView.showToastMsg(usualDescCodeBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // Same error path as add and edit: hide the dialog, toast the generic
                        // resource string, log the throwable.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }

    @Override
    public void start() {

    }
}
