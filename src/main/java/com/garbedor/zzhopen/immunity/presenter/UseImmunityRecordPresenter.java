/*
 * Drives a filtered, paged list of drug use records, plus the pig house and area lookups that feed
 * its filters. getAllUseImmunityRecoid takes no filter parameters: it reads every filter from the
 * view at call time, so the view's current selections decide each request. getAllPigHouse and
 * getArea pass their results to the view through initHouseList and initArea. The page counter and
 * the last pigpen id are state shared across calls. Every request needs the token and farm id from
 * initData, runs on the io scheduler with results on the main thread, and is bound to the fragment
 * lifecycle. onDestroy nulls the view, so later callbacks return early.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.immunity.UseRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.UseImmunityRecordContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UseImmunityRecordPresenter implements UseImmunityRecordContract.Presenter {

    private UseImmunityRecordContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ImmunityService mService;

    private String mLoginToken;
    private String mPigfarmId;
    private Context mContext;
    /**
     * Reset to 1 for a first load or refresh, raised by one for a load-more, and lowered again
     * when that load-more fails.
     */
    private int pageNum = 1;
    /**
     * Overwritten on each list request with the id of the view's current house, or an empty string
     * when no house is chosen.
     */
    private String pigpenId;

    public UseImmunityRecordPresenter(Context context, UseImmunityRecordContract.View view){
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Neither refresh nor load-more, so an empty result clears the list rather than showing a
        // prompt.
        getAllUseImmunityRecoid(false,false);
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigfarmId) {
        mLoginToken = token;
        mPigfarmId = pigfarmId;
    }

    /**
     * 获取全部的使用记录列表
     */
    @Override
    public void getAllUseImmunityRecoid(final boolean isRefresh, final boolean isLoadmore) {
        if(isLoadmore){
            // Example: after a first load at page 1, a load-more sends page 2, and a failure
            // brings it back to 1.
            pageNum = ++ pageNum;
        }else{
            pageNum = 1;
        }

        //日期开始和结束时间需要判断处理
        String dateStart = null;
        String dateEnd = null;
        // When no date has been picked, the view returns its placeholder label text. Matching that
        // label leaves the bound null, so null is passed to the service instead of the label. Any
        // other text is sent as the date.
        if(!TextUtils.equals(mContext.getString(R.string.desc_date_start),mView.getDateStart())){
            dateStart = mView.getDateStart();
        }
        if(!TextUtils.equals(mContext.getString(R.string.desc_date_end),mView.getDateEnd())){
            dateEnd = mView.getDateEnd();
        }
        // With no house selected, the pigpen filter becomes an empty string rather than null.
        PigHouseListBean.ListBean listBean = mView.getHouseMsgNowIn();
       if(listBean != null){
           pigpenId = listBean.getPigpenId();
       }else{
           pigpenId = "";
       }
        String daId = mView.getDaId();
        String drugId = mView.getDrugId();
        // The view's pigpen type goes in the using slot, and the drug name and drug use values go
        // as the last two arguments.
        String using = mView.getPigpenType();
        String uesUseDrugName = mView.getDrugName();
        String uesUsePigpenName = mView.getDrugUse();
        // The page size "50" and the page number are both sent as strings, in that order.
        mService.getUseRecord(mLoginToken,mPigfarmId,daId,drugId,pigpenId,dateStart,dateEnd,
                using,"50",String.valueOf(pageNum),uesUseDrugName,uesUsePigpenName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UseRecordBean>() {
                    @Override
                    public void accept(UseRecordBean useRecordBean) throws Exception {
                        if(mView != null){
                            if(TextUtils.equals("0",useRecordBean.getCode())){
                                List<UseRecordBean.ResourceBean> useRecordBeanResource = useRecordBean.getResource();
                                // By load type, a non-empty result is appended, replaces the list,
                                // or builds it. finishRefreshOrLoadMore runs only when the result
                                // is empty.
                                if(useRecordBeanResource != null && !useRecordBeanResource.isEmpty()){
                                    if(isLoadmore){
                                        mView.addUseImmunityRecoid(useRecordBeanResource);
                                    }else if(isRefresh){
                                        mView.refreshUseImmunityRecoid(useRecordBeanResource);
                                    }else{
                                        mView.initUseImmunityRecoid(useRecordBeanResource);
                                    }
                                }else{
                                    // An empty first load clears the list, while an empty refresh
                                    // or load-more shows the no-more-data prompt. In both cases
                                    // the list's loading state is then finished.
                                    if(!isRefresh && !isLoadmore){
                                        mView.clearList();
                                    }else{
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }
                            }else{
                                // A non-zero code shows the server's desc text and steps a
                                // load-more page back so it is asked for again.
                                if(isLoadmore){
                                    pageNum = pageNum - 1;
                                }
                                mView.showToastMsg(useRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Undoing the page advance means the next load-more asks for the same
                            // page again.
                            if(isLoadmore){
                                pageNum = pageNum - 1;
                            }
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView , throwable).logError();
                        }
                    }
                });
    }

    /**
     * 猪舍列表
     */
    @Override
    public void getAllPigHouse(String type) {
        // The type argument goes straight to the service. This lookup shows no loading dialog.
        mService.getAllPigHouse(mLoginToken,mPigfarmId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if(mView != null){
                            String code = pigHouseListBean.getCode();
                            if(TextUtils.equals("0",code)){
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // The user sees nothing on an empty house list or a non-zero code.
                                // Each case only logs a fixed message through the view, and the
                                // non-zero case prefixes the code.
                                if(!list.isEmpty()){
                                    mView.initHouseList(list);
                                }else{
                                    mView.logErrorMsg("死淘记录列表获取舍名为空");
                                }
                            }else{
                                mView.logErrorMsg(code+"死淘记录列表获取舍名code");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView , e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取区域信息
    @Override
    public void getArea() {
        // Once the view is still attached, the dialog is hidden in both callbacks.
        mView.showLoadingDialog();
        mService.getDisinfectionArea(mLoginToken,mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DisinfectionAreaBean>() {
                    @Override
                    public void accept(DisinfectionAreaBean disinfectionAreaBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if(TextUtils.equals("0",disinfectionAreaBean.getCode())){
                            // Unlike the list calls, the area resource is handed over without a
                            // null or empty check.
                            mView.initArea(disinfectionAreaBean.getResource());
                        }else{
                            mView.showToastMsg(disinfectionAreaBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView , throwable).logError();
                        }
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
