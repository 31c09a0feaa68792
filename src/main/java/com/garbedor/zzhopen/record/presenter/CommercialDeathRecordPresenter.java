/*
 * Loads paginated commercial pig death records and the pig-house picker for a view, with remote
 * calls run on the IO scheduler and results handled on the Android main thread. Besides its
 * arguments, the list request reads the status, pen name and pen id from the view when it is made,
 * so the view's current filter state shapes the query. pageNum is the only paging state. initData
 * must set the token and farm id before any request, and onDestroy clears the view so late results
 * are dropped.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.CommercialDeathRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Description:商品猪死淘记录
 */
public class CommercialDeathRecordPresenter implements
        CommercialDeathRecordContract.Presenter {

    private Context mContext;
    private CommercialDeathRecordContract.View mView;
    private RecordService mService;
    private PigProductionService mProductionService;
    /**
     * Composed into the list request so its stream ends with the view's fragment lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * One-based page index shared by successive list requests and adjusted by their callbacks.
     */
    private int pageNum = 1;

    public CommercialDeathRecordPresenter(Context context, CommercialDeathRecordContract.View view) {
        this.mContext = context;

        this.mView = view;
        // The view can reach the presenter as soon as construction finishes.
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onDestroy() {
        // Later callbacks see a null view and return. The list request must not be started
        // afterwards, since it calls mView and mService directly.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigfarmId) {
        // The stored values are sent with every request, so this must come first.
        this.mLoginToken = token;
        this.mPigfarmId = pigfarmId;
    }

    /**
     * 获取商品猪死淘记录
     *
     * @param isRefresh      是否下拉刷新
     * @param isLoadMore     是否上拉加载更多
     * @param pageSize       分页的条数
     * @param startTimeInput 查询的开始时间
     * @param endTimeInput   查询的结束时间
     * @param typeInput      猪的类型
     */
    @Override
    public void getCommercialDeathRecordList(final boolean isRefresh, final boolean isLoadMore, String pageSize, String startTimeInput, String endTimeInput, String typeInput) {

        // Example: initial load or refresh asks for page 1, and two load-mores then ask for pages
        // 2 and 3.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        // Only an initial load, with both flags false, blocks the screen with a dialog.
        if (!isLoadMore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // Dates go to the server exactly as given, with no placeholder handling. getstatas,
        // getPigpenName and getPigpenId are read from the view at this moment, and the last
        // argument is an empty string.
        mService.getBoarDeathRecordList(mLoginToken, mPigfarmId, typeInput, mView.getstatas(),startTimeInput,endTimeInput,mView.getPigpenName(),mView.getPigpenId(), String.valueOf(pageNum), pageSize, "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(mLifecycle)
        .subscribe(new Consumer<PigDeathBean>() {
            @Override
            public void accept(PigDeathBean deathRecordListBean) throws Exception {
                // The response can arrive after onDestroy; returning early avoids touching a
                // cleared view.
                if (mView == null) return;
                if (!isLoadMore && !isRefresh) {
                    mView.hideLoadingDialog();
                }
                // Code "0" is success. A non-empty page is appended, refreshed or initialized
                // depending on the mode, with load-more taking precedence.
                if (TextUtils.equals("0", deathRecordListBean.getCode())) {
                    List<PigDeathBean.ListBean> resource = deathRecordListBean.getResource();
                    if (null != resource && !resource.isEmpty()) {
                        if (isLoadMore) {
                            mView.addCommercialDeathRecordList(resource);
                        } else if (isRefresh) {
                            mView.refreshCommercialDeathRecordList(resource);
                        } else {
                            mView.initCommercialDeathRecordList(resource);
                        }
                    } else {
                        // An empty initial load clears the list; an empty refresh or load-more
                        // keeps the rows and shows a no-more-data toast.
                        if (!isLoadMore && !isRefresh) {
                            mView.clearList();
                        } else {
                            mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                        }
                        // On success, the indicator is stopped here only when the page comes back empty.
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                    }
                } else {
                    // On a failure code, a load-more increment is undone so the same page can be
                    // asked for again; for example, a rejected page 4 leaves pageNum at 3. The
                    // server's description is then shown and the indicator stopped.
                    if (isLoadMore) {
                        pageNum--;
                    }
                    mView.showToastMsg(deathRecordListBean.getDesc());
                    mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                // A transport error also rolls back load-more, then closes the dialog, stops the
                // refresh or load-more indicator, shows a generic message and logs the error.
                if (isLoadMore) {
                    pageNum--;
                }
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                    new LogErrorMsg(mView, t).logError();
                }
            }
        });
    }




    @Override
    public void getAllPigHouse(String houseKind) {
        // No lifecycle transformer here; the mView null check is the only guard against a late
        // result.
        mProductionService.getAllPigHouse(mLoginToken, mPigfarmId, houseKind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean bean) throws Exception {
                        if (mView == null) return;
                        String code = bean.getCode();
                        String message = bean.getDesc();
                        if (TextUtils.equals("0", code)) {
                            List<PigHouseListBean.ListBean> houseList = bean.getList();
                            // A successful but empty house list clears the picker.
                            if (!houseList.isEmpty()){
                                mView.initHouseList(houseList);
                            }else {
                                mView.clearHouse();
                            }
                        } else {
                            // A failure code is logged with its value and shown using the server's
                            // description; transport errors are only logged.
                            mView.logErrorMsg("获取猪舍列表code " + code);
                            mView.showToastMsg(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.logErrorMsg("获取猪舍列表 " + throwable);
                        }
                    }
                });
    }

    @Override
    public void start() {
    }

    private void initService() {
        // Run once by the constructor, so both services exist before any request.
        mService = NetWorkApi.getRecordService();
        mProductionService = NetWorkApi.getPigProductionService();
    }
}
