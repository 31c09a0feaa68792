/*
 * Loads a farm's mating records page by page through getPregnantList and feeds them to a
 * MatingListContract view as a first load, a refresh or a load-more. pageNum is the shared state:
 * load-more advances it, any other request resets it to 1, and a failed load-more steps it back.
 * The date bounds are read from the view on every request. onDestroy nulls the view, and the reply
 * callbacks check it before use.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.MatingListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MatingListPresenter  implements MatingListContract.Presenter{

    private MatingListContract.View mView;
    private Context mContext;
    private String mLoginToken;
    private String mPigfarmId;
    private PigProductionService mService;
    private final LifecycleTransformer mLifecycle;
    /**
     * Page last requested, sent to the service as a string; starts at 1.
     */
    private int pageNum = 1;

    private String mStartDate,mEndDate;

    public MatingListPresenter(Context context,MatingListContract.View view){
        mContext = context;
        mView = view;
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        initService();

    }

    /**
     * The first load asks for 50 records per page and is the only mode that shows a loading
     * dialog.
     */
    @Override
    public void start() {
        //页面初次进入加载50条
        getAllMatingList(false,false,"50");

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    /**
     * isLoadmore is checked before isRefresh both here and in the reply handler, so a call with
     * both flags set behaves as a load-more.
     */
    @Override
    public void getAllMatingList(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        if (isLoadmore){
            pageNum ++;
        }else {
            pageNum = 1;
        }

        // Only the initial load shows the loading dialog; refresh and load-more show none, and the
        // success path hides it only in the same case.
        if (!isLoadmore&&!isRefresh){
            mView.showLoadingDialog();
        }

        // When the view still shows the placeholder text for a date, that bound is sent as null,
        // so the request carries no value for it.
        mStartDate = TextUtils.equals(mContext.getString(R.string.desc_date_start), mView.getDateStart()) ?
                null :
                mView.getDateStart();
        mEndDate = TextUtils.equals(mContext.getString(R.string.desc_date_end), mView.getDateEnd()) ?
                null :
                mView.getDateEnd();
        Log.d("配种45日期","&&&"+mStartDate+"&&"+mEndDate);

        mService.getPregnantList(mLoginToken,"yes",mPigfarmId,mStartDate,mEndDate, "", "",String.valueOf(pageNum),shownQuantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PregnantListBean>() {
                    @Override
                    public void accept(PregnantListBean pregnantListBean) throws Exception {
                        if (mView != null){
                            if (!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }
                            if (TextUtils.equals("0",pregnantListBean.getCode())){
                                List<PregnantListBean.ListBean> listBeans = pregnantListBean.getResource();
                                // A non-empty page is appended on load-more, replaces the list on
                                // refresh and initialises it on the first load. An empty page
                                // clears the list on the first load but only prompts no more data
                                // otherwise, and in that empty case finishRefreshOrLoadMore is
                                // called with both flags.
                                if (listBeans != null && !listBeans.isEmpty()){
                                        if (isLoadmore){
                                            mView.addMating(listBeans);
                                        }else if (isRefresh){
                                            mView.refreshMating(listBeans);
                                        }else {
                                            mView.initMatingStatisticsList(listBeans);
                                        }
                                }else {
                                    //返回数据为空时
                                    if (!isLoadmore && !isRefresh){
                                        mView.clearList();
                                    }else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }

                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }
                            }else {
                                mView.showToastMsg(pregnantListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Rolling back keeps pages contiguous: after pages 1 and 2, a load-more
                        // asks for 3, fails and returns pageNum to 2, so the next load-more asks
                        // for 3 again. This runs before the view check, so it happens even after
                        // onDestroy.
                        if (isLoadmore){
                            pageNum --;
                        }
                        if (mView != null){
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));

                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });


    }

    private void initService(){
        mService = NetWorkApi.getPigProductionService();
    }
}
