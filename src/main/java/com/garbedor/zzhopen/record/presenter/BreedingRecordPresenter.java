/*
 * Loads paginated breeding records, ear-number suggestions for fuzzy search and the pig-house
 * picker for a breeding record view. Each is a remote call run on the IO scheduler and observed on
 * the Android main thread. The constructor wires the presenter to the view and creates both
 * services, and initData then supplies the token and farm id that all requests send. The list
 * request keeps pageNum and the normalized dates between calls, and onDestroy drops the view so
 * responses arriving afterwards are ignored.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.record.BreedingRecordBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.BreedingRecordContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the breeding record screen. Its view receives list pages, ear-number suggestions,
 * pig houses, dialogs and toasts.
 */
public class BreedingRecordPresenter implements
        BreedingRecordContract.Presenter {

    private Context mContext;
    private BreedingRecordContract.View mView;
    private RecordService mService;
    private PigProductionService mProductionService;
    /**
     * Composed only into the list request, so that stream stops with the view's fragment
     * lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * One-based page sent to the server. It is reset to 1 unless the caller is loading more.
     */
    private int pageNum = 1;
    /**
     * Date bounds as last sent, with the view's placeholder text replaced by an empty string.
     */
    private String mStartTime;
    private String mEndTime;
    private String pigpenId;

    public BreedingRecordPresenter(Context context, BreedingRecordContract.View view) {

        this.mContext = context;

        this.mView = view;
        // The view gets its presenter reference during construction.
        mView.setPresenter(this);

        // Requires the view to expose its fragment lifecycle before the presenter exists.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }


    @Override
    public void onDestroy() {
        // After this, the null checks in the callbacks swallow late results. Because mService is
        // cleared, getBreedingRecordList and getEarId must not be called again.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigPigfarmId) {
        // Required before any request; the stored token and farm id go into every service call.
        this.mLoginToken = token;
        this.mPigfarmId = pigPigfarmId;
    }

    /**
     * Looks up ear numbers matching the typed text and hands the matches to the view's fuzzy
     * search. The "0" and "1" arguments are fixed, and only onNext acts on the result.
     */
    @Override
    public void getEarId(String number) {
        // This request is not bound to the lifecycle transformer, so the mView null check in
        // onNext is what protects a destroyed view.
        mService.queryEarNum(mLoginToken, mPigfarmId, number, "0", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean breedingEarIdListBean) {
                        // The view may already be gone by the time the response is delivered on
                        // the main thread.
                        if (mView == null) return;
                        if (TextUtils.equals("0", breedingEarIdListBean.getCode())){
                            mView.initFuzzySearch(breedingEarIdListBean.getResource());
                        }else {
                            mView.showToastMsg(breedingEarIdListBean.getDesc());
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

    /**
     * Both flags false means an initial load with a blocking dialog. isRefresh reloads page 1
     * quietly. isLoadmore appends the next page and wins if both flags are set.
     */
    @Override
    public void getBreedingRecordList(final boolean isRefresh, final boolean isLoadmore, String pageSize, String startTime, String endTime, String pigpenId, String earNum, String pigStatus) {

        // 未选择日期时传入的是占位文字, 按空处理
        if ("开始日期".equals(startTime)) {
            mStartTime = "";
        } else {
            mStartTime = startTime;
        }
        if ("结束日期".equals(endTime)) {
            mEndTime = "";
        } else {
            mEndTime = endTime;
        }
        // 有加载更多是根据页数来处理的
        if (isLoadmore) {
            // Example: an initial load asks for page 1, and each following load-more asks for 2, 3
            // and so on until a refresh or initial load resets it.
            pageNum++;
        } else {
            pageNum = 1;
        }

        // 既不是加载更多, 也不是下拉刷新时, 显示加载框
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        // The argument order differs from this method's signature: pigpenId comes before the farm
        // id, and earNum and pigStatus follow the page size.
        mService.getBreedRecordList(mLoginToken, pigpenId, mPigfarmId, mStartTime, mEndTime, String.valueOf(pageNum), pageSize, earNum, pigStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BreedingRecordBean>() {
                    @Override
                    public void accept(BreedingRecordBean p) throws Exception {
                        if (mView != null) {
                            // The dialog was opened only for an initial load, so only that mode
                            // hides it.
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            // Any code other than "0" is shown as the server's description, and
                            // the rows stay as they are.
                            if (TextUtils.equals("0", p.getCode())) {
                                List resource = p.getResource();
                                if (resource != null && !resource.isEmpty()) {
                                    // A non-empty page goes to add, refresh or init depending on
                                    // the mode, in that order of precedence.
                                    if (isLoadmore) {
                                        mView.addBreedingRecordList(resource);
                                    } else if (isRefresh) {
                                        mView.refreshBreedingRecordList(resource);
                                    } else {
                                        mView.initBreedingRecordList(resource);
                                    }
                                } else {
                                    // An empty initial load clears the list; an empty refresh or
                                    // load-more leaves the rows and shows a no-more-data toast.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources()
                                                .getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                mView.showToastMsg(p.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Rolls back the load-more step so the same page is retried; for example,
                        // a failed page 4 leaves pageNum at 3.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources()
                                    .getString(R.string.error_presenter));
                            new LogErrorMsg(mView, t).logError();
                        }
                    }
                });
    }

    /**
     * 获取猪舍列表
     */
    @Override
    public void getAllPigHouse(String houseKind) {
        // Unlike the list request, this one has no lifecycle binding and relies on the mView check
        // alone.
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
                            // A successful but empty house list clears the view's house selection.
                            if (!houseList.isEmpty()){
                                mView.initHouseList(houseList);
                            }else {
                                mView.clearHouse();
                            }
                        } else {
                            // A bad code is both logged with its value and shown to the user;
                            // transport errors are only logged.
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

    /**
     * Called once from the constructor, so both services exist before initData or any request.
     */
    private void initService() {
        mService = NetWorkApi.getRecordService();
        mProductionService = NetWorkApi.getPigProductionService();
    }
}
