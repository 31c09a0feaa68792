/*
 * Loads the farm's vaccine list and submits one vaccination record for a single pig. start
 * triggers the list load, which fills the view's vaccine choices. inputVaccineData then reads the
 * ear id, selected vaccine, unit, quantity and date back from the view, checks them and posts the
 * record. Both requests send the token and farm id stored by initData, run on an IO thread and
 * report on the main thread. Every callback checks the view field for null because onDestroy
 * clears it.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.SingleInputVaccineContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SingleInputVaccinePresenter implements SingleInputVaccineContract.Presenter
{

    private SingleInputVaccineContract.View view;
    private PigProductionService mService;
    private String mLoginToken;
    private String mPigfarmId;
    private final Context mContext;
    private final LifecycleTransformer mLifecycle;

    public SingleInputVaccinePresenter(Context context, SingleInputVaccineContract.View view){
        mContext = context;
        this.view = view;
        view.setPresenter(this);
        // The lifecycle transformer is read after the view holds this presenter and is applied to
        // the list request.
        mLifecycle = view.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void start() {
        // The list loads as soon as start runs, so initData must already have been called or the
        // request carries null credentials.
        getNeedData();
    }

    @Override
    public void onDestroy() {
        view = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getNeedData() {
        view.showLoadingDialog();
        // Passes the literal "1" as the third argument; the dialog shown here is hidden in both
        // callbacks.
        mService.getVaccineList(mLoginToken,mPigfarmId,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<VaccineListBean>() {
            @Override
            public void accept(VaccineListBean o) throws Exception {
                if(view != null){
                    view.hideLoadingDialog();
                    List<VaccineListBean.ListBean> list = o.getList();
                    // The response code is not examined; an empty list leaves the choices unfilled
                    // and only shows the no-more-data prompt.
                    if(!list.isEmpty()){
                        view.initVaccineList(list);
                    }else{
                        view.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view != null){
                    view.hideLoadingDialog();
                    view.showToastMsg(mContext.getString(R.string.error_presenter));
                    new LogErrorMsg<>(view,throwable).logError();
                }
            }
        });
    }

    @Override
    public void inputVaccineData() {
        final String newEarId = view.getEarId();
        final VaccineListBean.ListBean vaccine = view.getSelectedVaccine();
        // The ear id and selected vaccine are checked first and reported with a toast; the unit,
        // quantity and date are read and checked only after both are present.
        if(vaccine != null && !TextUtils.isEmpty(newEarId)){
            final String useUnit = view.getUseUnit();
            final String vaccineQuantity = view.getVaccineQuantity();
            final String date = view.getInputDate();
            if(!TextUtils.isEmpty(useUnit) && !TextUtils.isEmpty(vaccineQuantity) && !TextUtils.isEmpty(date)){

                view.showLoadingDialog();
                // Passes the vaccine id as a string, along with its name and spec, the entered
                // quantity, unit and date, plus fixed null, null and "1" values in the positions
                // shown; unlike the list request, this one is not composed with the lifecycle
                // transformer.
                mService.getInputVaccineResult(mLoginToken,mPigfarmId,null,
                        null,newEarId,String.valueOf(vaccine.getVeroId()),
                        vaccine.getVeroDueName(),vaccine.getSpec(),
                        "1",vaccineQuantity,useUnit,date)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UsualDescBean>() {
                            @Override
                            public void accept(UsualDescBean usualDescBean) throws Exception {
                                // Any response, whatever its code, shows the server's description
                                // and clears the form.
                                if(view != null){
                                    view.hideLoadingDialog();
                                    view.showToastMsg(usualDescBean.getDesc());
                                    view.clearDate();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if(view != null){
                                    view.hideLoadingDialog();
                                    view.showToastMsg(mContext.getString(R.string.error_presenter));
                                    new LogErrorMsg<>(view,throwable).logError();
                                }
                            }
                        });
            }else{
                // A missing unit, quantity or date only logs the three values joined by spaces
                // through the view; no toast is shown and nothing is sent.
                view.logErrorMsg(useUnit + " " + vaccineQuantity + " " + date);
            }
        }else{
            view.showToastMsg("猪ID或疫苗不能为空");
        }
    }
}
