/*
 * Submits a new vaccine built from the view's form fields, and loads the drug unit list into the
 * view. addVaccine reads the fields from the view at call time and sends the request only when six
 * of them are filled. The price comes from the caller. Both requests use the token and farm id set
 * by initData, run on the io scheduler with results on the main thread, and are bound to the
 * fragment lifecycle. onDestroy nulls the view and service, so late callbacks do nothing.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugUnitBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.VaccineAddContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VaccineAddPresenter implements VaccineAddContract.Presenter {

    private Context mContext;
    private VaccineAddContract.View mView;
    /**
     * Supplied by the view at construction. Composing it into each request ends the stream with
     * the fragment.
     */
    private final LifecycleTransformer mLifecycle;
    private ImmunityService mService;

    private String mLoginToken;
    private String mPigfarmId;

    public VaccineAddPresenter(Context context, VaccineAddContract.View view){
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        // Callbacks check this null view before touching the UI. addVaccine and getDrugUnitList
        // must not be called afterwards, because they use the view and service directly.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigfarmId) {
        mLoginToken = token;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void start() {

    }

    //添加疫苗
    @Override
    public void addVaccine(String price) {
        // Each field is read fresh from the view, so the form's content at this moment is what
        // gets sent.
        String currentName = mView.getCurrentName();
        String commercialName = mView.getCommercialName();
        String stardard = mView.getStardard();
        String type = mView.getType();
        String earlyWarnLow = mView.getEarlyWarnLow();
        String earlyWarnHigh = mView.getEarlyWarnHigh();
        String useUnit = mView.getUseUnit();
        String manufacturer = mView.getManufacturer();
        // Current name, commercial name, standard, type, use unit and manufacturer must all be
        // non-empty. The two early-warn values and the price are sent whether empty or not.
        // Example: a blank manufacturer skips the request and shows the desc_title_editdialog
        // prompt.
        if(!TextUtils.isEmpty(currentName) && !TextUtils.isEmpty(commercialName) && !TextUtils.isEmpty(stardard)
            && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(useUnit) && !TextUtils.isEmpty(manufacturer)){
            mView.showLoadingDialog();
            // The argument order differs from the reading order above. Commercial name comes
            // before current name, and price sits between type and manufacturer.
            mService.addVaccine(mLoginToken,mPigfarmId,commercialName,currentName,type,price,manufacturer,stardard,
                            useUnit,earlyWarnLow,earlyWarnHigh)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Observer<UsualDescBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UsualDescBean usualDescBean) {
                            if(mView != null){
                                mView.hideLoadingDialog();
                                // Only a "0" code clears the form, so the next entry starts blank.
                                // The server's desc text is shown for every response, success or
                                // not.
                                if(TextUtils.equals("0",usualDescBean.getCode())){
                                    mView.clearData();
                                }
                                mView.showToastMsg(usualDescBean.getDesc());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                // A transport or parsing failure shows the generic error text, and
                                // the throwable is logged through the view.
                                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                new LogErrorMsg<>(mView , e).logError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            mView.showToastMsg(mContext.getString(R.string.desc_title_editdialog));
        }
    }

    @Override
    public void getDrugUnitList() {
        // No loading dialog is shown for this lookup, and the last argument is passed as an empty
        // string.
        mService.queryDrugUnit(mLoginToken,mPigfarmId,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DrugUnitBean>() {
                    @Override
                    public void accept(DrugUnitBean drugUnitBean) throws Exception {
                        if(mView != null){
                            if (TextUtils.equals("0", drugUnitBean.getCode())) {
                                // A successful but null or empty unit list leaves the view's units
                                // as they were.
                                if(drugUnitBean.getResource() != null && drugUnitBean.getResource().size() != 0){
                                    mView.setDrugUnitList(drugUnitBean.getResource());
                                }
                            }else{
                                mView.showToastMsg(drugUnitBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // On failure, the generic error text is shown and the throwable is
                            // logged through the view.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView , throwable).logError();
                        }
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
