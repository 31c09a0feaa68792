/*
 * Fetches a paged drug-use record list through RecordService.getBoarDrugUse for one farm and feeds
 * it to the contract view. The constructor registers the presenter and takes the fragment
 * lifecycle transformer, and initData must provide the token and farm id before the first request.
 * The list request turns label texts for dates and type into request values and keeps paging in
 * pageNum. It drops results once onDestroy has cleared mView.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.DrugUseRecordBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.BoarImmunityRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BoarImmunityRecordPresenter implements BoarImmunityRecordContract.Presenter {
    private BoarImmunityRecordContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private RecordService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * 1 for a first load or refresh, raised per load-more and lowered again when a load-more
     * fails, so a retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Filter values from the last list call; mDrugUse keeps its previous value when the type text
     * matches none of the labels, and is null before the first match.
     */
    private String mStartTime, mEndTime,mDrugUse;

    public BoarImmunityRecordPresenter(Context context, BoarImmunityRecordContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    /**
     * Loads, refreshes or extends the list by the flags; pageSize is sent unchanged, and the fixed
     * "0" sits before the type filter in the service call.
     */
    @Override
    public void getBoarImmunityRecordList(final boolean isRefresh, final boolean isLoadmore, String pageSize, String startTime, String endTime, String druguse) {

        // A date argument equal to its label text becomes an empty string; other values pass
        // through as given.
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
        // The first label maps to an empty type and the other two to "1" and "2"; no other text
        // sets mDrugUse.
        if ("类型".equals(druguse)) {
            mDrugUse = "";
        } else if ("免疫".equals(druguse)) {
            mDrugUse = "1";
        } else if("保健".equals(druguse)){
            mDrugUse = "2";
        }

        // Example: an initial load uses page 1 and two load-mores use pages 2 and 3; if the second
        // of them fails, pageNum returns to 2 and the next load-more asks for page 3 again.
        if (isLoadmore) {
            pageNum = ++pageNum;
        } else {
            pageNum = 1;
        }
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
         mService.getBoarDrugUse(mLoginToken, mPigfarmId, mStartTime, mEndTime, String.valueOf(pageNum), pageSize, "0", mDrugUse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                 .subscribe(new Consumer<DrugUseRecordBean>() {
                     @Override
                     public void accept(DrugUseRecordBean drugUseRecordBean) throws Exception {
                         if (mView != null) {
                             if (!isLoadmore && !isRefresh) {
                                 mView.hideLoadingDialog();
                             }
                             if (TextUtils.equals("0", drugUseRecordBean.getCode())) {
                                 List<DrugUseRecordBean.ResourceBean> drugUseRecordList = drugUseRecordBean.getResource();
                                 // A non-empty page goes to add, refresh or init; an empty or null
                                 // one toasts no more data unless it is an initial load, which
                                 // clears the list, and then ends the refresh or load-more state.
                                 if (drugUseRecordList != null && !drugUseRecordList.isEmpty()) {
                                     if (isLoadmore) {
                                         mView.addDrugUseRecordList(drugUseRecordList);
                                     } else if (isRefresh) {
                                         mView.refreshDrugUseRecordList(drugUseRecordList);
                                     } else {
                                         mView.initDrugUseRecordList(drugUseRecordList);
                                     }
                                 } else {
                                     if (isLoadmore || isRefresh) {
                                         mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                     } else {
                                         mView.clearList();
                                     }
                                     mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                 }
                             } else {
                                 // A non-"0" code toasts desc and undoes a load-more's increment.
                                 mView.showToastMsg(drugUseRecordBean.getDesc());
                                 if (isLoadmore) {
                                     pageNum--;
                                 }
                             }
                         }
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         // Hides the dialog whatever the flags, shows the generic error, undoes a
                         // load-more increment and logs through LogErrorMsg.
                         if (mView != null) {
                             mView.hideLoadingDialog();
                             mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                             if (isLoadmore) {
                                 pageNum--;
                             }
                             new LogErrorMsg<>(mView, throwable).logError();
                         }
                     }
                });
    }

    @Override
    public void start() {
    }

    /**
     * Called from the constructor so mService exists before the first request; onDestroy nulls it
     * again.
     */
    private void initService() {
        mService = NetWorkApi.getRecordService();
    }

}
