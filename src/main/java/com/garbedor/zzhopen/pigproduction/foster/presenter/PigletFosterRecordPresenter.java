/*
 * Loads fostering records one page at a time, and the pens of a chosen pen type, for a record
 * screen with three load modes: a plain load with a dialog, a pull refresh and a load-more.
 * getRecord keeps the page number in pageNum across calls and uses the two flags to pick which
 * view method receives the rows. It rolls the page back when a load-more fails. Requests use the
 * same scheduling, lifecycle composition and "0" code check as the fostering presenter, and
 * handlers skip the view once onDestroy has cleared it.
 */
package com.garbedor.zzhopen.pigproduction.foster.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FosterRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.foster.contract.PigletFosterRecordContract;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the paged piglet-foster record list (仔猪寄养记录), filtered by date range and the
 * receiving pen.
 */
public class PigletFosterRecordPresenter implements PigletFosterRecordContract.Presenter {

    private PigletFosterRecordContract.View mView;
    private PigProductionService mService;
    private final LifecycleTransformer mLifecycle;
    private Context mContext;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * 1-based page counter: load-more advances it, anything else restarts at 1.
     */
    private int pageNum = 1;

    public PigletFosterRecordPresenter(Context context, PigletFosterRecordContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void start() {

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
    public void getRecord(final boolean isRefresh, final boolean isLoadmore, String shownQuantity,
                          String startTime, String endTime, String pigPenId) {
        // For example, a plain load asks for page 1 and two load-mores then ask for pages 2 and 3.
        // A refresh goes back to page 1.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Only a plain load shows the dialog; a refresh or a load-more shows none here.
        if (!(isLoadmore || isRefresh)) {
            mView.showLoadingDialog();
        }
        // The three empty strings are sent as they are, and the page number and page size go as
        // strings.
        mService.getFosterRecord(mLoginToken, mPigfarmId, startTime, endTime, pigPenId, "", "", "",
                pageNum + "", shownQuantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<FosterRecordBean>() {
                    @Override
                    public void accept(FosterRecordBean entity) throws Exception {
                        if (mView == null)
                            return;
                        // Hidden under the same condition under which it was shown.
                        if (!(isLoadmore || isRefresh)) {
                            mView.hideLoadingDialog();
                        }
                        if (TextUtils.equals("0", entity.getCode())) {
                            List<FosterRecordBean.ResourceBean> list = entity.getResource();
                            if (list != null && !list.isEmpty()) {
                                // If both flags are set, load-more takes precedence and the rows
                                // are appended.
                                if (isLoadmore) {
                                    mView.addFosterList(list);
                                } else if (isRefresh) {
                                    mView.refreshFosterList(list);
                                } else {
                                    mView.initFosterList(list);
                                }
                            } else {
                                // An empty page under refresh or load-more reports that there is
                                // no more data, while an empty plain load clears the list.
                                if (isLoadmore || isRefresh) {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                } else {
                                    mView.clearList();
                                }
                                // Called only for an empty page; this presenter does not call it
                                // after a non-empty one.
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            // Undoes the increment so the next load-more asks for the same page
                            // again. For example, a refused page 3 leaves pageNum at 2.
                            if (isLoadmore) {
                                pageNum--;
                            }
                            mView.showToastMsg(entity.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Rolled back before the view check, so the counter stays right even when
                        // the view is gone.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (mView != null) {
                            if (!(isLoadmore || isRefresh)) {
                                mView.hideLoadingDialog();
                            }
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * The record screen sends the position of the chosen pen type here; it goes to the server as
     * the pen type of the current farm.
     */
    @Override
    public void getAllPigHouse(String pigpenType) {
        // Passed to the server unchanged, together with the token and the farm id.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, pigpenType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        if (mView == null)
                            return;
                        if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                            if (pigHouseListBean.getList() != null && !pigHouseListBean.getList().isEmpty()) {
                                mView.initHouseList(pigHouseListBean.getList());
                            } else {
                                // A null or empty pen list clears the shown pens, whereas the
                                // fostering presenter leaves them as they are.
                                mView.clearHouse();
                            }
                        } else {
                            mView.showToastMsg(pigHouseListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
