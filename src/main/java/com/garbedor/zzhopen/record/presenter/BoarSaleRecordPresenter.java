/*
 * Loads paginated boar sale records for a view and fills the view's pig-house and variety pickers,
 * each through a remote call run on the IO scheduler whose result is handled on the Android main
 * thread. The constructor registers the presenter with the view and obtains both services.
 * initData must then supply the login token and farm id that every request sends. pageNum and the
 * normalized date bounds carry over between list calls, and onDestroy clears the view so callbacks
 * that arrive later do nothing.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigVarietyBean;
import com.garbedor.zzhopen.data.source.remote.record.BoarSaleBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.BoarSaleRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter side of the boar sale record contract: the view calls into it and gets list, picker,
 * dialog and toast updates back.
 */
public class BoarSaleRecordPresenter implements
        BoarSaleRecordContract.Presenter {

    private Context mContext;
    private BoarSaleRecordContract.View mView;

    private RecordService mService;
    private PigProductionService mProductionService;
    /**
     * Comes from the view's fragment and is composed into the list request, so that stream ends
     * with the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * One-based page index sent with each list request. Initial load and refresh reset it to 1;
     * load-more advances it.
     */
    private int pageNum = 1;

    /**
     * Set only by initData and null until then; each service call reads it when the call is made.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Date bounds as last sent: an empty string while the view still shows its placeholder text,
     * otherwise the caller's value.
     */
    private String mStartTime;
    private String mEndTime;

    public BoarSaleRecordPresenter(
            Context context,
            BoarSaleRecordContract.View view) {

        mContext = context;

        mView = view;
        // Registration happens in the constructor, so the view can reach the presenter as soon as
        // it is built.
        mView.setPresenter(this);

        // Read once, so the view must already be able to supply its fragment lifecycle when the
        // presenter is constructed.
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void onDestroy() {
        // Callbacks check mView for null, so clearing it turns any later response into a no-op.
        // getBoarSaleRecordList must not be called after this, because it uses mView and mService
        // before any check.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigfarmId) {
        // Must run before any request, since the services receive these values as arguments.
        this.mLoginToken = token;
        this.mPigfarmId = pigfarmId;
    }

    /**
     * Three modes come from the flags. Both false is an initial load: it shows a blocking dialog
     * and initializes the list. isRefresh reloads page 1 without the dialog. isLoadmore fetches
     * the next page to append, and it takes precedence if both flags are true.
     */
    @Override
    public void getBoarSaleRecordList(final boolean isRefresh, final boolean isLoadmore, String pageSize, String startTime, String endTime, String pigSex, String breed, String pigpenId) {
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
            // Example: after an initial load of page 1, two load-mores request pages 2 and 3; any
            // call that is not a load-more goes back to page 1.
            pageNum++;
        } else {
            pageNum = 1;
        }

        // 既不是加载更多, 也不是下拉刷新时, 显示加载框
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // The "0" argument is the same on every call; sex, breed, pen and page size pass through
        // from the caller unchanged.
        mService.querySale(mLoginToken, mPigfarmId, mStartTime, mEndTime, String.valueOf(pageNum), pageSize, "0", pigSex, breed, pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BoarSaleBean>() {
                    @Override
                    public void accept(BoarSaleBean p) throws Exception {
                        if (mView != null) {
                            // Only the initial load opened the dialog, so only that mode closes it
                            // here.
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            // Code "0" means success. Any other code shows the server's
                            // description as a toast and leaves the list as it is.
                            if (TextUtils.equals("0", p.getCode())) {
                                List resource = p.getResource();
                                if (resource != null && !resource.isEmpty()) {
                                    // A non-empty page is appended on load-more, replaces the rows
                                    // on refresh and initializes the list on an initial load.
                                    if (isLoadmore) {
                                        mView.addBoarSaleRecordList(resource);
                                    } else if (isRefresh) {
                                        mView.refreshBoarSaleRecordList(resource);
                                    } else {
                                        mView.initBoarSaleRecordList(resource);
                                    }
                                } else {
                                    // An empty initial result empties the list. An empty refresh
                                    // or load-more keeps the current rows and tells the user there
                                    // is no more data.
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
                        // Undoing the increment makes the next load-more ask for the same page
                        // again; for example, a failed fetch of page 3 leaves pageNum at 2.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (mView != null) {
                            // Runs in every mode, even when no dialog was shown.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources()
                                    .getString(R.string.error_presenter));
                            new LogErrorMsg(mView, t).logError();
                        }
                    }
                });
    }

    /**
     * Fills the pig-house picker for the given house kind. A successful but empty list clears the
     * picker instead.
     */
    @Override
    public void getAllPigHouse(String houseKind) {
        // This request does not use the lifecycle transformer, so only the mView null check guards
        // a response that arrives late.
        mProductionService.getAllPigHouse(mLoginToken, mPigfarmId, houseKind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean bean) throws Exception {
                        if (mView != null) {
                            String code = bean.getCode();
                            String message = bean.getDesc();
                            if (TextUtils.equals("0", code)) {
                                List<PigHouseListBean.ListBean> houseList = bean.getList();
                                if (!houseList.isEmpty()){
                                    mView.initHouseList(houseList);
                                }else {
                                    mView.clearHouse();
                                }
                            } else {
                                // A failure code is logged together with the code and shown using
                                // the server's description; transport errors are only logged.
                                mView.logErrorMsg("获取猪舍列表code " + code);
                                mView.showToastMsg(message);
                            }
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
        mService = NetWorkApi.getRecordService();
        mProductionService = NetWorkApi.getPigProductionService();
    }
    /**
     * Loads variety options for the given id. With code "0" the resource goes to the view as it
     * is; otherwise the server's description is shown, and transport errors show a generic message
     * and are logged.
     */
    @Override
    public void getVariety(String breadId){

        mProductionService.getVariety(mLoginToken,mPigfarmId,breadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigVarietyBean>() {
                    @Override
                    public void accept(PigVarietyBean pigVarietyBean) throws Exception {
                        if (mView == null) return;
                        String code = pigVarietyBean.getCode();

                        if (TextUtils.equals(code, "0")){
                            mView.initVariety(pigVarietyBean.getResource());

                        }else {
                            mView.showToastMsg(pigVarietyBean.getDesc());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }
}
