/*
 * Presenter for the disease-warning screen that loads a paged ear-temperature list, movement
 * health data and query totals for a pigpen through PigLinkService. initData stores the token and
 * farm id that every call sends. pageNum is state shared across getEarNumList calls, which step it
 * forward for load-more and undo that step when a page comes back empty or fails. onDestroy nulls
 * the view and the service, and each callback checks mView first so late responses do nothing.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.EarTempListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.MovementsHealthBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigLink.QueryTotalBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.DiseaseWarningContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class DiseaseWarningPresenter implements DiseaseWarningContract.Presenter {

    private String mLoginToken;
    private String mPigfarmId;
    private PigLinkService mService;

    /**
     * 1-based index of the last requested ear-temperature page; a plain or refresh load resets it
     * to 1.
     */
    private int pageNum = 1;
    private Context mContext ;
    private DiseaseWarningContract.View mView ;
    /**
     * Set in initData to TimeUtils.getMonthDateString of the current date.
     */
    private String updateTime;
    private final LifecycleTransformer mLifecycle;

    public DiseaseWarningPresenter(Context context,DiseaseWarningContract.View view){
        mContext = context;
        mView = view ;
        mView.setPresenter(this);
        // Taken from the view after setPresenter; every request chain composes it.
        mLifecycle =  view.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

        // Clearing mView makes any response that arrives later return at its null check.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {

        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;

        updateTime = TimeUtils.getMonthDateString(new Date());
    }


    @Override
    public void getEarNumList(boolean isRefresh, boolean isLoadmore, String temTime, String earNum, String pigpenId) {

        // Example: after pages 1 and 2 have loaded, pageNum is 2, so load-more requests page 3. If
        // page 3 is empty, pageNum goes back to 2, so the next load-more asks for page 3 again.
        if (isLoadmore){
            pageNum = pageNum + 1;
        } else {
            pageNum = 1;
        }

        // temTime is both the start and end time, the page size is fixed at "50", and pageNum is
        // sent as a string.
        mService.getEarTempList(mLoginToken, mPigfarmId, temTime, temTime, earNum, pigpenId, "50", pageNum+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<EarTempListBean>() {
            @Override
            public void accept(EarTempListBean earTempListBean) throws Exception {
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("0",earTempListBean.getCode())){
                    List<EarTempListBean.ResourceBean> resource = earTempListBean.getResource();
                    // A null or empty page has its own path: it undoes the page step, informs the
                    // view, and returns before any list update.
                    if (resource==null || resource.isEmpty()){
                        if (isLoadmore) {
                            pageNum = pageNum - 1;
                        }
                        // Load-more or refresh only shows a "no more data" toast and keeps the
                        // current list; an initial load with no rows clears the list.
                        if (isLoadmore || isRefresh){
                            mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                        }else {
                            mView.clearList();
                        }

                        // finishRefreshOrLoadMore is called only on this empty path; non-empty
                        // pages go straight to the list methods.
                        mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                        return;
                    }
                    if (isLoadmore){
                        mView.addEarTempList(resource);
                    } else if (isRefresh) {
                        mView.refreshEarTempList(resource);
                    }else {
                        mView.initEarTempList(resource);
                    }
                }else {
                    // When the code is not "0", only the desc text is shown and pageNum keeps its
                    // value.
                    mView.showToastMsg(earTempListBean.getDesc());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The rollback runs before the view check, so pageNum is restored even after the
                // view has been detached.
                if (isLoadmore) {
                    pageNum = pageNum - 1;
                }
                if (mView == null) {
                    return;
                }
                mView.hideLoadingDialog();

                // Failures show the generic presenter error string and are then logged through
                // LogErrorMsg.
                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                new LogErrorMsg<>(mView, throwable).logError();
            }
        });
    }

    @Override
    public void getMovementsHealth(String pigpenId, String startTime, String endTime) {

        mService.getMovementsHealth(mLoginToken,mPigfarmId, pigpenId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MovementsHealthBean>() {

                    @Override
                    public void accept(MovementsHealthBean movementsHealthBean) throws Exception {
                        if (mView == null) {
                            return;
                        }

                        if (TextUtils.equals(movementsHealthBean.getCode(),"0")){
                            mView.initMovementsHealth(movementsHealthBean.getResource());
                        }else {
                            mView.showToastMsg(movementsHealthBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mView == null) {
                            return;
                        }

                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, e).logError();
                    }
                });
    }

    @Override
    public void queryTotal(String pigpenId, String tempTime) {

        mService.queryTotal(mLoginToken,mPigfarmId, pigpenId, tempTime)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QueryTotalBean>() {
                    @Override
                    public void accept(QueryTotalBean queryTotalBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        if(TextUtils.equals(queryTotalBean.getCode(),"0")){
                            mView.initQueryTotal(queryTotalBean);
                        }else {

                            mView.showToastMsg(queryTotalBean.getDesc());
                        }
                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Writes the throwable to the debug log before the view check, so it is
                        // logged even when the view has gone.
                        Log.d("错误参数","&&&&"+throwable.toString());
                        if (mView == null) {
                            return;
                        }
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));

                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });

    }

    /**
     * Called once from the constructor; onDestroy later sets the service to null.
     */
    private void initService(){
        mService = NetWorkApi.getPigLinkService();
    }
}
