/*
 * Drives the screen that adds and deletes drug units for one pig farm. Both request methods show
 * the loading dialog, send one call through the immunity service fetched in the constructor, and
 * handle the reply on the main thread. Each call passes the token and farm id stored by initData,
 * so initData must come first or both values go out as null. onDestroy clears the view and
 * service; after that the callbacks ignore replies, and request methods must not be called.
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
import com.garbedor.zzhopen.immunity.contract.AddMedicineUnitContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddMedicineUnitPresenter implements AddMedicineUnitContract.Presenter {

    /**
     * Supplied by the view at construction; only the add stream is composed with it.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private AddMedicineUnitContract.View mView;
    private ImmunityService mService;
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * Registers itself with the view before reading the lifecycle transformer, so the view must be
     * non-null and ready to supply it.
     */
    public AddMedicineUnitPresenter(Context context, AddMedicineUnitContract.View view) {
        mContext = context;
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void addUnitName(String unitName, String unitId, String creatTime) {
        mView.showLoadingDialog();
        // The unit name goes to the service before the unit id, matching this method's parameter
        // order.
        mService.addDrugUnit(mLoginToken, mPigfarmId, unitName, unitId, creatTime)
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
                            // The description is toasted whatever the outcome; code "0" also calls
                            // clear() on the view.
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
                            // Errors produce one generic resource string and pass the throwable to
                            // LogErrorMsg together with the view.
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
    public void delUnit(String drugUnitId) {
        mView.showLoadingDialog();
        // Not composed with mLifecycle, so replies after onDestroy still reach the callbacks and
        // are dropped by the mView checks.
        mService.delUnit(mLoginToken, mPigfarmId, drugUnitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescCodeBean>() {
                    @Override
                    public void accept(UsualDescCodeBean usualDescCodeBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // On code "0" the view is told through delFinish and nothing is toasted;
                        // any other code, null included, shows the description.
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
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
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
