/*
 * Backs a form for recording a commercial pig purchase. start loads the farm's pig houses into the
 * view. prurChase forwards the form values unchanged to the purchase endpoint and clears the form
 * only when the server answers with code "0". Both requests use the token and farm id stored by
 * initData. Both are bound to the fragment lifecycle through the transformer taken from the view
 * in the constructor.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.BuyCommercialPigContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BuyCommercialPigPresenter implements BuyCommercialPigContract.Presenter {

    /**
     * Set to null by onDestroy; the onNext handlers and the purchase error handler check it before
     * updating the UI.
     */
    private BuyCommercialPigContract.View mView;

    private PigProductionService mService;

    private final LifecycleTransformer mLifecycle;

    private Context mContext;
    //初始化数据
    private String mLoginToken;
    /**
     * Null until initData is called; both requests send them along with the token.
     */
    private String mPigfarmId;


    public BuyCommercialPigPresenter(Context context, BuyCommercialPigContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        this.mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        getAllPigHouse();
    }

    @Override
    public void onDestroy() {
        // Afterwards the public request methods can't be used, since they call mService directly.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    @Override
    public void getAllPigHouse() {
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    // Left empty because disposal is handled by the composed lifecycle
                    // transformer, not by keeping the Disposable here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView != null) {
                            // Only code "0" counts as success. An empty list on success is skipped
                            // without a message. Any other code shows the generic error string
                            // rather than the server's description.
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                if (!list.isEmpty()) {
                                    mView.initHouseList(list);
                                }
                            } else {
                                mView.showToastMsg(mContext.getResources().getString(R.string
                                        .error_presenter));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToastMsg(mContext.getResources().getString(R.string
                                .error_presenter));
                        new LogErrorMsg<>(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void prurChase(String purchaseType, String pigType, String pigpenId, String batch,
                          String weight, String dayAges, String price, String pDate, String total) {
        // All values are forwarded unchanged as strings; nothing is checked or parsed here, so the
        // caller must validate the form, including the total.
        mService.prurChase(mLoginToken, mPigfarmId, purchaseType, pigType, pigpenId, batch
                , weight, dayAges, price, pDate, total)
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
                            // The description is shown for every answer. clearDate runs only on
                            // code "0", so a rejected purchase keeps the entered values for
                            // correction.
                            mView.showToastMsg(usualDescBean.getDesc());
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                mView.clearDate();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string
                                    .error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initService() {
        // Gets the shared pig production service from NetWorkApi.
        mService = NetWorkApi.getPigProductionService();
    }
}
