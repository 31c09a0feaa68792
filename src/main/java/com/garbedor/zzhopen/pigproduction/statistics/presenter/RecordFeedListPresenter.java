/*
 * Loads a paged list of feeding records, filtered by the pen and feed kind currently selected in
 * the view, and also fills the view's feed-kind and pig-house pickers. The constructor registers
 * itself with the view and takes the view's lifecycle transformer. initData must supply the login
 * token and farm id before start, because every request sends them. start fires three independent
 * requests whose responses may arrive in any order. getAllRecordFeedList keeps pageNum across
 * calls and sends each result to the view's init, refresh or append method. Callbacks run on the
 * main thread and check mView first, because onDestroy clears it.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.AllFeedListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.RecordFeedListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @描述 喂料统计列表界面Presenter
 */
public class RecordFeedListPresenter implements RecordFeedListContract.Presenter {

    private Context mContext;
    private RecordFeedListContract.View mView;
    /**
     * Transformer from the view, applied with compose to each request in this class so the
     * subscription is bound to the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private PigProductionService mService;

    private String mLoginToken;
    private String mPigfarmId;

    //当前页码
    private int pageNum = 1;

    //查询条件
    private String fodderPenId;
    /**
     * Filter values kept between calls; fodderPenId is only overwritten when a new value is found,
     * so with pen type "0" and no house selected the previous pen id is sent again.
     */
    private String fodderId;

    /**
     * The view must already be able to return its fragment lifecycle here, since mLifecycle is
     * final and read once.
     */
    public RecordFeedListPresenter(Context context, RecordFeedListContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {
        // The two picker requests and the first page of records run in parallel, with 50 records
        // per page; getAllPigFeed and the first list load both show the loading dialog.
        getAllPigFeed();
        getAllPigFeedHouse();
        getAllRecordFeedList(false,false,"50");
    }

    @Override
    public void onDestroy() {
        // After this the callbacks do nothing because of their null checks, but calling a request
        // method again would use the null view and service.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllRecordFeedList(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        // Only the first load (neither flag set) shows the blocking dialog; refresh and load-more
        // show nothing here.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        //页数
        if (isLoadmore) {
            // Refresh and first load restart at page 1; load-more moves on, for example from 1 to
            // 2, and a failed load-more steps back to 1.
            pageNum++;
        } else {
            pageNum = 1;
        }

        PigHouseListBean.ListBean feedHouseMsgNowIn = mView.getFeedHouseMsgNowIn();
        FeedKindBean.ResourceBean feedMsgNowIn = mView.getFeedMsgNowIn();
        // For pen type "0" the pen id comes from the selected house; for any other type the view's
        // pigpen type value is sent as the pen id, and the pen type itself is also passed to the
        // request.
        if ("0".equals(mView.getFodderPenType())) {
            if (feedHouseMsgNowIn!=null){
                fodderPenId=feedHouseMsgNowIn.getPigpenId();
            }
        }else {
            fodderPenId=mView.getPigpenType();
        }

        // No selected feed kind means no feed filter is sent.
        if (feedMsgNowIn != null) {
            fodderId = feedMsgNowIn.getFodderId();
        }else {
            fodderId=null;
        }

        // The page number goes as a string and shownQuantity is the page size.
        mService.getFeedList(mLoginToken, mPigfarmId, fodderPenId,mView.getFodderPenType(),fodderId,"","",String.valueOf(pageNum),shownQuantity).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<AllFeedListBean>() {
                    @Override
                    public void accept(AllFeedListBean allFeedListBean) throws Exception {
                        if (mView != null) {
                            // Matches the dialog shown only for the first load.
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            // Code "0" marks success; any other code is reported with the server's
                            // description.
                            if (TextUtils.equals("0", allFeedListBean.getCode())) {
                                List<AllFeedListBean.ListBean> recordFeedBeanList = allFeedListBean.getList();
                                // A null list is treated like an empty one.
                                if (recordFeedBeanList != null && recordFeedBeanList.size() != 0) {

                                    if (isLoadmore) {
                                        mView.addRecordFeed(recordFeedBeanList);
                                    }else if (isRefresh){
                                        mView.refreshRecordFeed(recordFeedBeanList);
                                    } else {
                                        mView.initRecordList(recordFeedBeanList);
                                    }
                                } else {

                                    // An empty first load empties the list, while an empty refresh
                                    // or load-more keeps the rows and shows the no-more-data
                                    // prompt.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    // In this branch the view is told to stop its refresh or
                                    // load-more indicator; pageNum keeps its value.
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                // Stepping back means the next load-more asks for the same page
                                // again.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(allFeedListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The dialog is hidden whatever the mode, because this error may
                            // follow a first load.
                            mView.hideLoadingDialog();
                            if (isLoadmore) {
                                pageNum--;
                            }
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getAllPigFeedHouse() {
        // Fills the house picker; a non-zero code or an empty list leaves the view unchanged
        // without a message.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView != null) {
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> feedHouseMsg = pigHouseListBean.getList();
                                if (feedHouseMsg != null && feedHouseMsg.size() != 0 ) {
                                    mView.initFeedHouseList(feedHouseMsg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Hiding here can also close a dialog that getAllPigFeed or the first
                            // list load opened.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAllPigFeed() {
        // The dialog is hidden on either response or error.
        mView.showLoadingDialog();
        mService.getFodder(mLoginToken, mPigfarmId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Observer<FeedKindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FeedKindBean feedMsgListBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", feedMsgListBean.getCode())) {
                                List<FeedKindBean.ResourceBean> feedMsg = feedMsgListBean.getList();
                                // Only a non-empty list reaches the picker; an empty one is
                                // silently ignored.
                                if (!feedMsg.isEmpty()) {
                                    mView.initFeedList(feedMsg);
                                }
                            } else {
                                mView.showToastMsg(feedMsgListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initService() {
        // The service is fetched once per presenter and used by every request.
        mService = NetWorkApi.getPigProductionService();
    }
}
