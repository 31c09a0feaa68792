/*
 * Loads the vaccine stock of one farm, filtered by two values read from the view, and hands the
 * rows back to the view. After construction, initData must set the token and farm id that the
 * query sends. The request runs on the IO scheduler, is bound to the fragment lifecycle and is
 * handled on the main thread. Code "0" fills or clears the list, other codes show the server's
 * description, and errors show a generic message and are logged.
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
import com.garbedor.zzhopen.immunity.contract.VaccineStockListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VaccineStockListPresenter implements VaccineStockListContract.Presenter {

    private Context mContext;
    private VaccineStockListContract.View mView;
    /**
     * Comes from the view's fragment; composing it into the query ends the query with that
     * lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private ImmunityService mService;

    private String mLoginToken,mPigfarmId;
    private String drugIds;


    public VaccineStockListPresenter(Context context, VaccineStockListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {

        // After this, the null checks in the callbacks ignore late replies, and getAllVaccineStock
        // must not be called again.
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

    /**
     * Reads both filter values from the view when called, so each query uses whatever the view
     * holds at that moment.
     */
    @Override
    public void getAllVaccineStock() {

        mView.showLoadingDialog();
        String msgNowIn = mView.getMsgNowIn();
        mService.queryRespertory(mLoginToken,mPigfarmId,msgNowIn,mView.getDrugName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DrugAlarmBean>() {
                    @Override
                    public void accept(DrugAlarmBean drugAlarmBean) throws Exception {

                        if (mView != null){

                            mView.hideLoadingDialog();
                            String code = drugAlarmBean.getCode();
                            if (TextUtils.equals("0",code)){

                                List<DrugAlarmBean.ResourceBean> resource = drugAlarmBean.getResource();
                                // A null or empty resource clears the list instead, so rows from
                                // an earlier query do not stay on screen; for example, code "0"
                                // with an empty resource calls clearList.
                                if (resource != null && !resource.isEmpty()){
                                    mView.initVaccineStockList(resource);
                                }else {
                                    mView.clearList();
                                }

                            }else {
                                // When the code is not "0", the current list stays as it was and
                                // only the description is shown.
                                mView.showToastMsg(drugAlarmBean.getDesc());
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Skipped once onDestroy has cleared the view.
                        if (mView != null){

                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();

                        }

                    }
                });

    }

    /**
     * Called once, from the constructor.
     */
    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
