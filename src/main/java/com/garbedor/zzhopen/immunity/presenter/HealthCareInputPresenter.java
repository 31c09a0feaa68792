/*
 * Backs a health-care usage entry form by loading the pig houses, loading batch numbers for a
 * chosen pen and submitting a usage record. getAllPigHouse and getbatchNum fill the view's
 * pickers. healthCareInput reads the chosen house, batches and form fields back from the view,
 * checks them and posts them. Every request uses the token and farm id from initData, runs on the
 * IO scheduler, returns on the main thread and is bound to the view's lifecycle. Each callback
 * first checks that onDestroy has not cleared the view.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.HealthCareInputContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HealthCareInputPresenter implements HealthCareInputContract.Presenter{

    private Context mContext;
    private HealthCareInputContract.View mView;
    private ImmunityService mService;
    private String mLoginToken;
    private String mPigfarmId;
    private final LifecycleTransformer mLifecycle;

    public HealthCareInputPresenter(Context context, HealthCareInputContract.View iView) {
        mContext = context;
        mView = iView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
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
    public void healthCareInput() {
        // getHouseMsgNowIn must return a house here, since its pen id is read before validation;
        // an empty pen id is then caught by the check below.
        String pigpenId = mView.getHouseMsgNowIn().getPigpenId();
        String batchNums = mView.getBatchNums();
        // Quantity, drug id, pen id, batch numbers, use time and count must all be non-empty, and
        // TextUtils.isEmpty treats null as empty. Pig kind is not checked and is sent as given. If
        // any field is missing, a prompt is shown and neither the request nor the loading dialog
        // starts.
        if (TextUtils.isEmpty(mView.getQuantity()) || TextUtils.isEmpty(mView.getDrugId())
                || TextUtils.isEmpty(pigpenId) || TextUtils.isEmpty(batchNums)
                || TextUtils.isEmpty(mView.getUseTime()) || TextUtils.isEmpty(mView.getCount())){
            mView.showToastMsg(mContext.getString(R.string.desc_title_editdialog));
            return;
        }
        mView.showLoadingDialog();
        // The literal "2" fills the slot before the last argument, and that last argument is an
        // empty string for this entry.
        mService.inputUseImmunity(mLoginToken, mPigfarmId, pigpenId, batchNums,
                mView.getDrugId(),mView.getQuantity(),mView.getUseTime(),
                mView.getCount(),mView.getPigKind(), "2","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UsualDescBean bean) {
                        if (mView != null){
                            mView.hideLoadingDialog();
                            String code = bean.getCode();
                            // Only success clears the form. The server description is shown on
                            // both branches, and a failure also logs its code with a fixed tag.
                            if (TextUtils.equals("0",code)){
                                mView.clearData();
                            }else {
                                mView.logErrorMsg("使用录入---保健"+code);
                            }
                            mView.showToastMsg(bean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getbatchNum(String pigpenId) {
        // Batch numbers reach the view unchanged, null or empty included, and no loading dialog is
        // shown for this lookup.
        mService.batchsByPigpen(mLoginToken, mPigfarmId, pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigbatchNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PigbatchNumBean bean) {
                        if (mView != null) {
                            String code = bean.getCode();
                            if (TextUtils.equals("0",code)){
                                List<String> resource =bean.getResource();
                                mView.setPigbatchNumList(resource);
                            }else {
                                // A non-"0" code is only logged, so the user sees nothing and the
                                // batch picker keeps its previous contents.
                                mView.logErrorMsg(code+"使用录入---整舍使用 code");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getAllPigHouse() {
        // Requests all houses with an empty third argument and shows no loading dialog.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView != null) {
                            String code = pigHouseListBean.getCode();
                            if (TextUtils.equals("0",code)){
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // An empty house list is logged instead of passed on, so the view
                                // keeps the houses it already had.
                                if (!list.isEmpty()){
                                    mView.initHouseList(list);
                                }else {
                                    mView.logErrorMsg("整舍使用录入时获取舍名为空");
                                }
                            }else {
                                mView.logErrorMsg(code+"整舍使用录入获取舍名code");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.logErrorMsg(e+"整舍使用录入获取舍名");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
