/*
 * Runs the sale form: it reads the entered values from the view, sends them and lookup requests to
 * the remote pig production service, and pushes the answers back into the view. The constructor
 * registers itself with the view, takes the fragment's lifecycle transformer and fetches the
 * service; initData must then supply the token and farm id, because every request sends both. Each
 * request runs on the io scheduler, delivers on the main thread and checks mView first, because
 * onDestroy can clear it while a reply is still pending. A server code of "0" means success; any
 * other code leads to a toast, using the server's desc or a generic error string.
 */
package com.garbedor.zzhopen.pigproduction.sale.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DaysBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigVarietyBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.sale.contract.SalePigContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SalePigPresenter implements SalePigContract.Presenter {
    private Context mContext;
    private SalePigContract.View mView;
    private PigProductionService mService;
    /**
     * Transformer obtained from the fragment and applied to every request except getVariety, so
     * those streams follow the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    /**
     * Both stay null until initData is called; requests made before that send null for the token
     * and farm id.
     */
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * setPresenter is called before getFragmentLifecycle is read, and the service is fetched last,
     * so the view already knows its presenter when the transformer is requested.
     */
    public SalePigPresenter(Context context,SalePigContract.View view){
        mContext=context;
        mView=view;
        mView.setPresenter(this);
        mLifecycle=mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Only the pig house list is loaded on start; batches, days and varieties are fetched
        // later on demand from the view.
        getAllPigHouse();
    }


    @Override
    public void toSalePig(String type,String batch) {
        // The loading dialog shown here is hidden in both onNext and onError, so it closes whether
        // the request succeeds or fails.
        mView.showLoadingDialog();
        mService.salePig(mLoginToken,mPigfarmId,
                mView.getpigSex(),
                mView.getbreed(),
                mView.getSalePigpenId(),
                mView.getPrice(),
                mView.getSalePigCount(),
                mView.getSaleTime(),
                mView.getAverageWeight(),
                mView.getAllMoney(),
                type,
                mView.getPigType(),
                mView.getAllWeight(),
                mView.getOutPigAge(),
                batch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        if(mView!=null){
                            mView.hideLoadingDialog();
                            // On code "0" the form is cleared for the next entry; otherwise the
                            // server's desc is shown, falling back to the generic error string
                            // when desc is empty.
                            if(TextUtils.equals("0",usualDescBean.getCode())){
                                mView.showToastMsg("售卖成功");
                                mView.clearData();
                            }else{
                                if(TextUtils.isEmpty(usualDescBean.getDesc())){
                                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                }else{
                                    mView.showToastMsg(usualDescBean.getDesc());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            // The failure is logged through LogErrorMsg together with the view
                            // after the user has already been shown the generic message.
                            new LogErrorMsg<>(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getDays(String pigpenId, String sale) {
        mService.getDays(mLoginToken,mPigfarmId,pigpenId,sale,"no")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<DaysBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DaysBean daysBean) {
                        if(mView!=null){
                            mView.hideLoadingDialog();
                            if(TextUtils.equals("0",daysBean.getCode())){
                                    mView.setDays(daysBean.getResource().getAvgDay());
                                    mView.setAllCount(daysBean.getResource().getCount());
                            }else{
                                // Unlike toSalePig, a non-zero code shows desc directly here, with
                                // no fallback when it is empty.
                                mView.showToastMsg(daysBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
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

    @Override
    public void onDestroy() {
        mView=null;
        mService=null;
    }
    @Override
    public void initData(String token, String pigfarmId) {
        mLoginToken=token;
        mPigfarmId=pigfarmId;
    }

    @Override
    public void getAllPigHouse() {
        // Passes null as the third service argument. A successful reply with an empty list leaves
        // the view as it is, and a non-zero code shows the generic string rather than the server's
        // desc.
        mService.getAllPigHouse(mLoginToken,mPigfarmId,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if(mView!=null){
                            if(TextUtils.equals("0",pigHouseListBean.getCode())){
                                List<PigHouseListBean.ListBean> list=pigHouseListBean.getList();
                                if(!list.isEmpty()){
                                    mView.initHouseList(list);
                                }
                            }else{
                                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPigBatch(String pigpenId) {
        // Asks for the batches of one pigpen, with an empty string as the third argument; on
        // success the view receives the resource to build its batch popup.
        mService.batchsByPigpen(mLoginToken,mPigfarmId,"",pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigbatchNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigbatchNumBean pigbatchNumBean) {
                        if(mView!=null){
                            if(TextUtils.equals("0",pigbatchNumBean.getCode())){
                                mView.setBatchPop(pigbatchNumBean.getResource());
                            }else{
                                mView.showToastMsg(pigbatchNumBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getVariety(String stage) {
        // Uses a pair of Consumers instead of an Observer and is not composed with mLifecycle, so
        // the reply can arrive after the fragment is gone; the mView null checks in both callbacks
        // cover that case.
        mService.getVariety(mLoginToken, mPigfarmId,stage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigVarietyBean>() {
                    @Override
                    public void accept(PigVarietyBean pigVarietyBean) throws Exception {
                        if(mView==null){
                            return;
                        }
                        if(TextUtils.equals(pigVarietyBean.getCode(),"0")){
                            mView.initVariety(pigVarietyBean.getResource());
                        }else{
                            mView.showToastMsg(pigVarietyBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mView==null){
                            return;
                        }
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView,throwable).logError();
                    }
                });
    }

    /**
     * The service comes from NetWorkApi; onDestroy later sets this reference to null.
     */
    private void initService() {
        mService= NetWorkApi.getPigProductionService();
    }
}
