/*
 * Backs a form that records vaccine use for a pig house. start loads pig houses and vaccines in
 * one sequential stream and hands each non-empty list to the view. inputVaccineData reads the
 * chosen house and vaccine and the unit, quantity and date back from the view, checks them, works
 * out the total amount and submits it. The token and farm id stored by initData go with every
 * request. onDestroy clears the view reference, so every callback checks it before touching the
 * UI.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.AllInputVaccineContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllInputVaccinePresenter implements AllInputVaccineContract.Presenter {

    private final Context mContext;

    /**
     * Not final because onDestroy sets it to null; every result callback tests it, so responses
     * that arrive later are dropped.
     */
    private AllInputVaccineContract.View view;

    private PigProductionService mService;

    /**
     * Transformer taken once from the view's fragment; composing it into the load stream ends that
     * stream with the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    //初始化数据
    private String mLoginToken;
    /**
     * Both values stay null until initData runs, so it must be called before start or any submit,
     * since every request sends them.
     */
    private String mPigfarmId;

    public AllInputVaccinePresenter(Context context,
                                    AllInputVaccineContract.View view) {
        mContext = context;
        this.view = view;
        // Links the view back to this presenter first, then reads its lifecycle transformer and
        // builds the service.
        this.view.setPresenter(this);
        mLifecycle = this.view.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {
        getNeedData();
    }

    @Override
    public void onDestroy() {
        // After this, any method that uses view or mService directly would throw a
        // NullPointerException, so only the guarded callbacks may still run.
        view = null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    @Override
    public void getNeedData() {
        // The dialog opened here is hidden by the first emitted item or by an error, not after
        // both lists have arrived.
        view.showLoadingDialog();
        // concat subscribes to the vaccine request only after the pig house request completes, so
        // houses are delivered first. If the first call fails, the error consumer runs and the
        // vaccine list is never requested.
        Observable
                .concat(mService.getAllPigHouse(mLoginToken, mPigfarmId, null),
                        mService.getVaccineList(mLoginToken, mPigfarmId, "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (view != null) {
                            view.hideLoadingDialog();
                            // Items arrive typed as Object, so the branch is chosen by class; an
                            // item of any other type only hides the dialog.
                            if (o instanceof PigHouseListBean) {
                                PigHouseListBean pigHouseListBean = (PigHouseListBean) o;
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // An empty list shows the server's description instead of filling
                                // the picker.
                                if (!list.isEmpty()) {
                                    view.initHouseList(list);
                                } else {
                                    view.showToastMsg(pigHouseListBean.getDesc());
                                }
                            } else if (o instanceof VaccineListBean) {
                                VaccineListBean vaccineListBean = (VaccineListBean) o;
                                List<VaccineListBean.ListBean> list = vaccineListBean.getList();
                                if (!list.isEmpty()) {
                                    view.initVaccineList(list);
                                } else {
                                    view.showToastMsg(vaccineListBean.getDesc());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.hideLoadingDialog();
                            // Any failure shows the generic error string, while the throwable
                            // itself goes to LogErrorMsg together with the view.
                            view.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(view, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void inputVaccineData() {
        //猪舍 疫苗 不能为空
        PigHouseListBean.ListBean selectedHouse = view.getSelectedHouse();
        VaccineListBean.ListBean selectedVaccine = view.getSelectedVaccine();

        // Both choices are required; without them no text field is read and nothing is sent.
        if (selectedHouse == null || selectedVaccine == null) {
            view.showToastMsg("猪舍或疫苗不能为空");
        } else {
            String useUnit = view.getUseUnit();
            String vaccineQuantity = view.getVaccineQuantity();
            String inputDate = view.getInputDate();

            // All three text fields must be non-empty; the date is only checked for emptiness, not
            // for format.
            if (!TextUtils.isEmpty(useUnit) && !TextUtils.isEmpty(vaccineQuantity) &&
                    !TextUtils.isEmpty(inputDate)) {
                int totalAmount;
                try {
                    // Total is quantity times the vaccine's spec, both parsed as whole numbers:
                    // quantity "3" with spec "10" sends "30". "2.5" or an empty spec throws
                    // NumberFormatException, which shows a toast and returns before the loading
                    // dialog opens.
                    totalAmount = Integer.parseInt(vaccineQuantity) * Integer.parseInt
                            (selectedVaccine.getSpec());
                } catch (NumberFormatException e) {
                    view.showToastMsg("疫苗数量或规格必须为整数");
                    return;
                }

                view.showLoadingDialog();
                // Spec and quantity are sent as the original strings next to the computed total;
                // veroId is converted to text, and the null argument is passed as it stands.
                mService.getInputVaccineResult(mLoginToken,
                        mPigfarmId,
                        selectedHouse.getPigpenId(),
                        selectedHouse.getPigpenName(),
                        null,
                        String.valueOf(selectedVaccine.getVeroId()),
                        selectedVaccine.getVeroDueName(),
                        selectedVaccine.getSpec(),
                        vaccineQuantity,
                        String.valueOf(totalAmount),
                        useUnit,
                        inputDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UsualDescBean>() {
                            @Override
                            public void accept(UsualDescBean usualDescBean) throws Exception {
                                // The server's description is shown whatever the result code; the
                                // form is not cleared here.
                                if (view != null) {
                                    view.hideLoadingDialog();
                                    view.showToastMsg(usualDescBean.getDesc());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (view != null) {
                                    view.hideLoadingDialog();
                                    view.showToastMsg(mContext.getString(R.string.error_presenter));
                                    new LogErrorMsg<>(view, throwable).logError();
                                }
                            }
                        });
            } else {
                // When a text field is empty the user sees no toast. The three values are joined
                // with spaces and logged instead, so an empty unit, quantity "5" and an empty date
                // log " 5 ".
                view.logErrorMsg(useUnit + " " +
                        vaccineQuantity + " " +
                        inputDate);
            }
        }
    }

    private void initService() {
        // Gets the pig production service from NetWorkApi; onDestroy nulls it, and nothing in this
        // class creates it again.
        mService = NetWorkApi.getPigProductionService();
    }
}
