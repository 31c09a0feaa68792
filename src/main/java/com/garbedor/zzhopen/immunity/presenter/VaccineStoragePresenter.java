/*
 * Submits one stock-in record for a drug to the remote immunity service, built from fields the
 * view exposes. A field still equal to the no_data resource text counts as unset. The request is
 * refused with a toast unless batch number, quantity, validity time and drug id are all present.
 * initData must run first to set the token and farm id. On reply, code "0" clears the view, any
 * other code is logged, and the server's description is shown in both cases.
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
import com.garbedor.zzhopen.immunity.contract.VaccineStorageContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VaccineStoragePresenter implements VaccineStorageContract.Presenter {

    private Context mContext;
    private VaccineStorageContract.View mView;
    private final LifecycleTransformer mLifecycle;

    private ImmunityService mService;

    private String mLoginToken,mPigfarmId;


    public VaccineStoragePresenter(Context context, VaccineStorageContract.View view) {
        mContext = context;
        mView = view;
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

    /**
     * Each getter is read up to twice, once to compare and once to keep, so the view should return
     * the same value on both calls.
     */
    @Override
    public void addVaccineStorage() {

        String dh,sl,date;
        // A field equal to the no_data string is mapped to null so that the empty check below
        // rejects it.
        if (TextUtils.equals(mView.getBatchNumber(),mContext.getString(R.string.no_data))){
            dh = null;
        }else {
            dh = mView.getBatchNumber();
        }
        if (TextUtils.equals(mView.getQuantity(),mContext.getString(R.string.no_data))){
            sl = null;
        }else {
            sl = mView.getQuantity();
        }
        if (TextUtils.equals(mView.getValidityTime(),mContext.getString(R.string.no_data))){
            date = null;
        }else {
            date = mView.getValidityTime();
        }

        // Example: batch "A1", a quantity equal to the no_data text and a date that is set give sl
        // = null, and isEmpty(null) is true, so only the hint toast appears; no loading dialog or
        // request follows.
        if (TextUtils.isEmpty(dh) || TextUtils.isEmpty(sl) || TextUtils.isEmpty(date) || TextUtils.isEmpty(mView.getDrugId())){

            mView.showToastMsg(mContext.getString(R.string.desc_title_editdialog));
            return;

        }

        mView.showLoadingDialog();
        // The arguments go in this order: token, farm id, batch, quantity, drug id, a fixed "0",
        // validity date, two empty strings and the view's in-time.
        mService.drugOutAndIn(
                mLoginToken,
                mPigfarmId,
                dh,sl,
                mView.getDrugId(),
                "0",date,
                "",
                "",
                mView.getInTime()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {

                        if (mView != null){

                            mView.hideLoadingDialog();
                            String code = usualDescBean.getCode();
                            // Only code "0" clears the form, so after a failed submission the
                            // entered values stay for another try.
                            if (TextUtils.equals("0",code)){

                                mView.clearData();

                            }else {
                                mView.logErrorMsg("药品入库code" + code);
                            }
                            // Shown after clearData, for success and failure alike.
                            mView.showToastMsg(usualDescBean.getDesc());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView != null){

                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,e).logError();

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
