/*
 * Presents a paged list of pig records from getChildPigList, filtered by the pig house the view
 * has selected and by the view's start and end times. It also loads the pig houses of type "2" for
 * the house filter. start launches a first-page load with page size "50" and the house load
 * together, so initData must have set the token and farm id before start runs. Requests run on the
 * io scheduler, return on the main thread and are composed with the fragment lifecycle
 * transformer.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.ChildPigListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChildPigListPresenter implements ChildPigListContract.Presenter {
    private Context mContext;
    private ChildPigListContract.View mView;

    private PigProductionService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * A 1-based page index that only getAllChildPigList advances, resets and steps back.
     */
    private int pageNum = 1;
    private final LifecycleTransformer mLifecycle;

    public ChildPigListPresenter(Context mContext, ChildPigListContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {
        // Both requests call showLoadingDialog, and each response or error calls
        // hideLoadingDialog.
        getAllChildPigList(false,false,"50");
        getAllPigHouse();
    }

    @Override
    public void onDestroy() {
        mView=null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken=mLoginToken;
        this.mPigfarmId=mPigfarmId;
    }

    @Override
    public void getAllChildPigList(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        if(isLoadmore){
            pageNum ++;
        }else{
            pageNum = 1;
        }
        if(!isLoadmore && !isRefresh){
            mView.showLoadingDialog();
        }

        // getPigpenId is called on the returned house without a check, so getHouseMsgNowIn must
        // return a house even at start, before the house list has arrived.
        PigHouseListBean.ListBean bean = mView.getHouseMsgNowIn();
        mService.getChildPigList(mLoginToken,mPigfarmId,bean.getPigpenId(),mView.getStartTime(),mView.getEndTime(),String.valueOf(pageNum),shownQuantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CommercialPigListBean>() {
                    @Override
                    public void accept(CommercialPigListBean commercialPigListBean) throws Exception {
                        if(mView!=null){
                            //如果重复点击刷新或重新加载，不会去改变正在加载的状态
                            if(!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }
                            // Code "0" is success. A null or empty list clears a first load and
                            // only toasts on refresh or load-more. A non-empty list is added,
                            // refreshed or set up by mode.
                            if (TextUtils.equals("0",commercialPigListBean.getCode())){
                                List<CommercialPigListBean.ResourceBean> list = commercialPigListBean.getResource();
                                if(list==null||list.isEmpty()){
                                    if(!isLoadmore && !isRefresh){
                                        mView.clearList();
                                    }else{
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }else{
                                    if(isLoadmore){
                                        mView.addChildPig(list);
                                    }else if(isRefresh){
                                        mView.refreshChildPig(list);
                                    }else {
                                        mView.initPigStatisticsList(list);
                                    }
                                }
                            }else{
                                // A rejected load-more steps back to the page it advanced from, so
                                // the same page is fetched next time.
                                if(isLoadmore){
                                    pageNum --;
                                }
                                mView.showToastMsg(commercialPigListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The step-back sits inside the mView check, so once the view is detached,
                        // pageNum keeps its advanced value.
                        if(mView!=null){
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                            if(isLoadmore){
                                pageNum --;
                            }
                        }
                    }
                });
    }

    @Override
    public void getAllPigHouse() {
        // The dialog opens on every call, regardless of any list mode.
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken,mPigfarmId,"2")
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
                            mView.hideLoadingDialog();
                            if(TextUtils.equals("0",pigHouseListBean.getCode())){
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // On success, only a non-empty list reaches the view; an empty one
                                // leaves the current house list in place.
                                if(!list.isEmpty()){
                                    mView.initHouseList(list);
                                }
                            }else{
                                mView.showToastMsg(pigHouseListBean.getDesc());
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

    private void initService() {
        // Called once from the constructor; onDestroy clears it again.
        mService = NetWorkApi.getPigProductionService();
    }
}
