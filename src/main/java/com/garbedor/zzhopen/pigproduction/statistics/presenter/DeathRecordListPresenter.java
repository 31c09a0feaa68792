/*
 * Loads paged death records for a pig farm, filtered by a date range, an ear id and a pig house
 * taken from the View, and can also load the farm's pig house list for the View. Construction
 * links presenter and View, initData supplies the token and farm id, and start issues only the
 * first page request. Placeholder texts shown by the View are turned into null filters before the
 * request is sent. The page counter advances, resets or rolls back depending on whether the call
 * is a load-more, a plain load or refresh, or a failed load-more. Callbacks return early once
 * onDestroy has cleared the View.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DeathRecordListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.DeathRecordListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeathRecordListPresenter implements DeathRecordListContract.Presenter {
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private DeathRecordListContract.View mView;
    /**
     * Page to request next: reset to 1 by a plain load or refresh, advanced by load-more, and
     * stepped back when a load-more fails.
     */
    private int pageNum = 1;
    //获取生猪详情的总接口
    private PigProductionService mService;
    private String mLoginToken, mPigfarmId;  //用来保存本地读取的登录状态和猪场id
    //输入查询的猪只信息
    private String mPigpenNum, EarId, houseNameNowIn;

    public DeathRecordListPresenter(Context context, DeathRecordListContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        // The View has to supply its lifecycle transformer already during construction; each
        // request is composed with it.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void start() {
        // Only the first page is requested here, with "50" as shownQuantity. The house list is
        // loaded only when getAllPigHouse is called separately.
        getDeathRecordList(false, false, "50");
    }

    @Override
    public void onDestroy() {
        // Late callbacks check for this null View and return early.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getDeathRecordList(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        // For example, a first load asks for page 1, a load-more then asks for page 2, and a
        // refresh goes back to page 1.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // The dialog belongs to the plain load only; refresh and load-more leave it alone on
        // success.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        //请求的开始时间
        String dateStart, dateEnd;
        // When the View still shows the desc_date_start placeholder text, no start date was
        // picked, so null is sent instead of that text. The end date below follows the same rule
        // with desc_date_end.
        if (TextUtils.equals(mContext.getString(R.string.desc_date_start), mView.getDateStart())) {
            dateStart = null;
        } else {
            dateStart = mView.getDateStart();
        }
        //请求的结束时间
        if (TextUtils.equals(mContext.getString(R.string.desc_date_end), mView.getDateEnd())) {
            dateEnd = null;
        } else {
            dateEnd = mView.getDateEnd();
        }
        //猪只耳号
        if (!TextUtils.equals(mContext.getString(R.string.no_data),mView.getEarId())) {
            // An ear id equal to the no_data text counts as no filter and is sent as null.
            EarId = mView.getEarId();
        }else {
            EarId=null;
        }
        //当前猪舍Id
        PigHouseListBean.ListBean houseMsgNowIn = mView.getHouseMsgNowIn();
        if (houseMsgNowIn != null) {
            houseNameNowIn = houseMsgNowIn.getPigpenId();
        } else {
            houseNameNowIn = "";
        }
        // Arguments go in this order: token, farm id, start date, end date, house id, ear id, page
        // number as text, and the requested quantity.
        mService.getDeathRecordList(mLoginToken, mPigfarmId, dateStart, dateEnd, houseNameNowIn, EarId, String.valueOf(pageNum), shownQuantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DeathRecordListBean>() {
                    @Override
                    public void accept(DeathRecordListBean deathRecordListBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        // A code of "0" means success; any other code shows the server's desc
                        // text.
                        if (TextUtils.equals("0", deathRecordListBean.getCode())) {
                            List<DeathRecordListBean.ListBean> list = deathRecordListBean.getList();
                            //判断是否此页没有对应的数据
                            if (list == null || list.isEmpty()) {
                                //若是在加载，必不可能有对应的数据
                                if (isLoadmore || isRefresh) {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                } else {
                                    // An empty first page clears the list so rows from a previous
                                    // filter do not stay visible.
                                    mView.clearList();
                                }
                                // Runs whether or not a toast was shown, so the View can end its
                                // refresh or load-more state.
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                return;
                            }
                            // Load-more appends, refresh replaces, and a plain load initialises
                            // the list.
                            if (isLoadmore) {
                                mView.addDeathRecordPig(list);
                            } else if (isRefresh) {
                                mView.refreshDeathRecordPig(list);
                            } else {
                                mView.initDeathRecordPig(list);
                            }
                        } else {
                            //数据请求不正常，提示异常
                            if (isLoadmore) {
                                // Rolling back means a failed load-more of page 2 leaves pageNum
                                // at 1, so the next load-more retries page 2.
                                pageNum--;
                            }
                            mView.showToastMsg(deathRecordListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The error path hides the dialog for every kind of load and undoes a
                        // load-more's page increment.
                        mView.hideLoadingDialog();
                        if (isLoadmore) {
                            pageNum--;
                        }
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }


    @Override
    public void getAllPigHouse() {
        // The dialog shown here is hidden in both onNext and onError.
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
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
                        mView.hideLoadingDialog();
                        if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                            List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                            // An empty house list shows the no-more-data prompt and leaves the
                            // View's house list untouched.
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
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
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
        // The service is fetched once at construction and set to null by onDestroy.
        mService = NetWorkApi.getPigProductionService();

    }
}
