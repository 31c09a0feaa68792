/*
 * Drives a paged list of pregnant sows, the pig house filter, an ear number search and updates to
 * a pregnancy result. getAllPregnantList reads every filter straight from the view on each call,
 * including dates, the selected house and the ear number. It keeps pageNum as shared state for
 * plain loads, refreshes and load-more calls. getAllPigHouse fills the house selector that
 * getAllPregnantList later reads back. getModifyPregnant writes a single result and updates the
 * row in the view. initData should run before start so requests carry the token and farm id.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.statistics.contract.PregnantListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PregnantListPresenter implements PregnantListContract.Presenter {

    private Context mContext;
    private PregnantListContract.View mView;
    private PigProductionService mService;

    private String mLoginToken;
    private String mPigfarmId;
    private String mStartDate;
    private String mEndDate;
    /**
     * Id of the selected pen as sent in the last list request; an empty string when no house is
     * selected.
     */
    private String pigpenId;

    //当前是第几页
    private int pageNum = 1;
    /**
     * Transformer from the view that ends each composed subscription with the fragment.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Registers with the view first, since the lifecycle transformer is then read from that same
     * view, and fetches the shared service.
     */
    public PregnantListPresenter(Context context, PregnantListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Initial plain load with 50 rows per page. The house list is not requested here, so it
        // has to be loaded through getAllPigHouse.
        getAllPregnantList(false, false, "50");
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllPregnantList(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        // Only a plain load, with both flags false, opens the blocking dialog, and the success
        // callback hides it under the same condition.
        if (!isLoadmore && !isRefresh) mView.showLoadingDialog();
        // Load-more advances the page and any other call restarts at 1. For example, after page 2,
        // load-more sends page 3, and a non-zero code or an error puts pageNum back to 2.
        if (isLoadmore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        String pageNumString = String.valueOf(pageNum);
        //日期
        mStartDate = TextUtils.equals(mContext.getString(R.string.desc_date_start), mView.getDateStart()) ? null : mView.getDateStart();
        // A date still equal to its placeholder resource text counts as unset and is sent as null,
        // for the start date above and the end date here. Any other text is sent as the view
        // returns it.
        mEndDate = TextUtils.equals(mContext.getString(R.string.desc_date_end), mView.getDateEnd()) ? null : mView.getDateEnd();
        //猪圈ID
        PigHouseListBean.ListBean houseMsgNowIn = mView.getHouseMsgNowIn();
        // With no house selected the pen filter is sent as an empty string rather than null.
        if (houseMsgNowIn != null) {
            pigpenId = houseMsgNowIn.getPigpenId();
        } else {
            pigpenId = "";
        }
        //猪耳号
        String earId = mView.getEarId();
        // The page size is whatever the caller passes, and the second argument is always an empty
        // string.
        mService.getPregnantList(mLoginToken, "", mPigfarmId, mStartDate, mEndDate, pigpenId, earId, pageNumString, shownQuantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PregnantListBean>() {
                    @Override
                    public void accept(PregnantListBean pregnantListBean) throws Exception {
                        if (mView == null) return;
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        String code = pregnantListBean.getCode();
                        if (TextUtils.equals("0", code)) {
                            List<PregnantListBean.ListBean> resource = pregnantListBean.getResource();
                            // Non-empty rows are appended for load-more, replace the list for
                            // refresh, and on a plain load set up the list together with the total
                            // count. If both flags are true, load-more wins.
                            if (resource != null && !resource.isEmpty()) {
                                if (isLoadmore) {
                                    mView.addPregnantPig(resource);
                                } else if (isRefresh) {
                                    mView.refreshPregnantPig(resource);
                                } else {
                                    mView.initPregnantPig(resource, pregnantListBean.getCount());
                                }
                            } else {
                                // An empty plain load clears the shown data, while an empty
                                // refresh or load-more shows the no-more-data toast. Either way
                                // the view is told to end its refresh or load-more state.
                                if (!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            // A non-zero code undoes the page advance so the next load-more asks
                            // for the same page again.
                            if (isLoadmore) pageNum--;
                            mView.showToastMsg(pregnantListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        // Hides the dialog even if this call never opened it, rolls back a
                        // load-more page, then shows the generic error text and logs through the
                        // view.
                        mView.hideLoadingDialog();
                        if (isLoadmore) pageNum--;
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getEarId(String earId) {
        // Ear number lookup for fuzzy search suggestions. Code "0" passes the resource to the
        // view, another code shows desc, and errors reach the empty onError, so nothing changes on
        // screen.
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "0", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        if (mView == null) return;
                        if (TextUtils.equals("0", queryEarNumBean.getCode())) {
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
    public void getModifyPregnant(String cspId, final int result, String updateTime) {
        // Sends the new result for the record cspId together with updateTime, and shows the dialog
        // until a response or error arrives.
        mView.showLoadingDialog();
        mService.getModifyPregnant(mLoginToken, updateTime, cspId, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UsualDescBean usualDescBean) {
                        if (mView == null) return;
                        mView.hideLoadingDialog();
                        String code = usualDescBean.getCode();
                        // On code "0" the view shows the requested result directly, without
                        // reloading the list; any other code leaves the row unchanged and shows
                        // desc.
                        if (TextUtils.equals("0", code)) {
                            //修改当前界面显示的怀孕结果
                            mView.setBreedsResult(result);
                        } else {
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获得所有的猪舍
     */
    @Override
    public void getAllPigHouse(String type) {
        // Loads houses filtered by type, which is passed to the service as given.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView == null) return;
                        String code = pigHouseListBean.getCode();
                        if (TextUtils.equals("0", code)) {
                            List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                            // An empty list clears the house selector, so a choice from an earlier
                            // type does not linger and feed a stale pen id into
                            // getAllPregnantList.
                            if (!list.isEmpty()) {
                                mView.initHouseList(list);
                            } else {
                                mView.clearHouse();
                            }
                        } else {
                            mView.showToastMsg(pigHouseListBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) return;
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //初始化服务端口
    private void initService() {
        // Called once from the constructor, before any request method can run.
        mService = NetWorkApi.getPigProductionService();
    }

}
