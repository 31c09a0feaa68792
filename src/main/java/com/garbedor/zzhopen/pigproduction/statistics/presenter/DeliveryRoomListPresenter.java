/*
 * Loads the farm's pig houses, a paged delivery room list for one pen, and ear-number suggestions
 * for a fuzzy search, feeding each result to a DeliveryRoomListContract.View. initData stores the
 * token, farm id and a pen id, and start only loads the house list. The delivery room list is
 * fetched only when getAllDeliveryRoom is called with the pen wanted. The list request follows the
 * same page rules as the other statistics presenters: load-more advances the page, anything else
 * resets it, and a failed load-more rolls it back. Network calls run on the io scheduler and
 * deliver on the main thread.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.StatisticsDeliveryRoomListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.DeliveryRoomListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeliveryRoomListPresenter implements DeliveryRoomListContract.Presenter {
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private DeliveryRoomListContract.View mView;
    //获取生猪详情的总接口
    private PigProductionService mService;
    //用来保存本地读取的登录状态和猪场id
    private String mLoginToken, mPigfarmId;
    private String mPigpenId;

    /**
     * Page to request next; 1 for a plain load or refresh, plus one per load-more, minus one when
     * that load-more fails.
     */
    private int pageNum = 1;

    public DeliveryRoomListPresenter(Context context, DeliveryRoomListContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        // The View has to supply its lifecycle transformer during construction; the list and house
        // requests are composed with it.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Only houses are loaded at start, and this request neither shows nor hides the loading
        // dialog.
        getAllPigHouse();
    }

    @Override
    public void onDestroy() {
        // Callbacks arriving after this see the null View and return.
        mView = null;
        mService = null;
    }


    @Override
    public void initData(String loginToken, String pigfarmId, String pigpenId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
        this.mPigpenId = pigpenId;
    }


    /**
     * The pen id sent is the mPigpenId parameter, which shadows the field set by initData inside
     * this method.
     */
    @Override
    public void getAllDeliveryRoom(final boolean isRefresh, final boolean isLoadmore, String mPigpenId) {
        // For example, a first load asks for page 1, two load-mores ask for pages 2 and 3, and a
        // refresh returns to page 1.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Only a plain load shows the dialog; the success path hides it under the same condition.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        //猪只耳号
        String EarId;
        // An ear id equal to the no_data text counts as no filter and is sent as null.
        if (!TextUtils.equals(mContext.getString(R.string.no_data), mView.getEarId())) {
            EarId = mView.getEarId();
        }else {
            EarId=null;
        }

        // Only token, farm id, pen id, ear id, page number and a fixed "50" are filled in; the
        // other six arguments are null. The page size here is fixed rather than passed in.
        mService.getDeliveryRooomList(mLoginToken, mPigfarmId, null, null, mPigpenId, EarId, String.valueOf(pageNum), "50", null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<StatisticsDeliveryRoomListBean>() {
                    @Override
                    public void accept(StatisticsDeliveryRoomListBean statisticsDeliveryRoomListBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        // A code of "0" means success; any other code shows the server's desc
                        // text.
                        if (TextUtils.equals("0", statisticsDeliveryRoomListBean.getCode())) {
                            List<StatisticsDeliveryRoomListBean.ListBean> list = statisticsDeliveryRoomListBean.getList();
                            //判断是否此页没有对应的数据
                            if (list == null || list.isEmpty()) {
                                //若是在加载，必不可能有对应的数据
                                if (isLoadmore || isRefresh) {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                } else {
                                    // An empty first page clears the list so rows from an earlier
                                    // pen or ear id do not remain.
                                    mView.clearList();
                                }
                                // Runs on both empty-page branches so the View can end its refresh
                                // or load-more state.
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                return;
                            }
                            // Load-more appends, refresh replaces, and a plain load initialises
                            // the list.
                            if (isLoadmore) {
                                mView.addDeliveryRoomList(list);
                            } else if (isRefresh) {
                                mView.refreshDeliveryRoomList(list);
                            } else {
                                mView.initDeliveryRoomList(list);
                            }
                        } else {
                            if (isLoadmore) {
                                // Rolling back lets the next load-more ask for the same page; a
                                // failed page 3 leaves pageNum at 2.
                                pageNum--;
                            }
                            mView.showToastMsg(statisticsDeliveryRoomListBean.getDesc());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        mView.hideLoadingDialog();
                        // The error path also rolls back a load-more's page increment, then shows
                        // the generic error_presenter text before logging.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }


    @Override
    public void getEarId(String earId) {
        // Asks for ear numbers matching earId, with the fixed "0" and "1" arguments. This request
        // is not composed with the lifecycle transformer, so only the null View check guards its
        // callback after onDestroy.
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "0", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        if (mView == null) {
                            return;
                        }
                        if (TextUtils.equals("0", queryEarNumBean.getCode())) {
                            // On success the returned resource list goes to the View's fuzzy
                            // search.
                            mView.initFuzzySearch(queryEarNumBean.getResource());
                        } else {
                            mView.showToastMsg(queryEarNumBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAllPigHouse() {
        // Passes "2" as the third argument, where the death record presenters pass null.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView == null) {
                            return;
                        }
                        if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                            List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                            Log.d("&&&&&&&&&&&&&&&&&&&", "*****" + list);
                            // An empty house list shows the no-more-data prompt instead of filling
                            // the View's house list.
                            if (!list.isEmpty()) {
                                mView.initHouseList(list);
                            } else {
                                mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                            }
                        } else {
                            mView.showToastMsg(pigHouseListBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Returns early once onDestroy has cleared the View; otherwise shows the
                        // generic error text and logs the throwable.
                        if (mView == null) {
                            return;
                        }
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 初始化service
     */
    private void initService() {
        // The service is fetched once at construction; onDestroy sets it to null, so no request
        // can start after that.
        mService = NetWorkApi.getPigProductionService();

    }
}
