/*
 * Loads drug alarm entries for a farm and shows them in the view as a list, clearing the list when
 * none come back. The pen comes from getMsgNowIn and the drug name from getDrugName at request
 * time, the alarm type comes from the caller, and the token and farm id come from initData.
 * onDestroy drops the view and service, and each callback checks the view first, so replies that
 * arrive later are ignored.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.DrugAlarmContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DrugAlarmPresenter implements DrugAlarmContract.Presenter{

    private Context mContext;
    private DrugAlarmContract.View mView;
    private ImmunityService mService;
    private String mLoginToken;
    private String mPigfarmId;
    private String drugIds;
    private final LifecycleTransformer mLifecycle;

    public DrugAlarmPresenter(Context context, DrugAlarmContract.View iView) {
        mContext = context;
        mView = iView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        // After this, getAllVaccineStock must not be called again, since it uses mView and
        // mService before any null check.
        mView = null;
        mService = null;
    }

    @Override
    public void start() {
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllVaccineStock(String alarmType) {
        mView.showLoadingDialog();
        // Filters are read once here, when the request is built, so edits made while it runs do
        // not change it.
        String pigpenId = mView.getMsgNowIn();
        String drugName = mView.getDrugName();
        mService.getDrugAlarm(mLoginToken,mPigfarmId,pigpenId,drugName, alarmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DrugAlarmBean>() {
                    @Override
                    public void accept(DrugAlarmBean drugAlarmBean) throws Exception {
                        // Drops a reply that arrives after onDestroy has nulled the view.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", drugAlarmBean.getCode())) {
                                List<DrugAlarmBean.ResourceBean> resource = drugAlarmBean.getResource();
                                // A null and an empty resource list are treated alike, so the list
                                // is cleared instead of keeping entries from an earlier query.
                                if (resource == null || resource.isEmpty()){
                                    //无药品
                                    mView.clearList();
                                }else {
                                    mView.initVaccineStockList(resource);
                                }
                            } else {
                                // A non-"0" code leaves the current list untouched and only shows
                                // the server's description.
                                mView.showToastMsg(drugAlarmBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
