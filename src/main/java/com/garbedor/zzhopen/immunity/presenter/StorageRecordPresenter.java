/*
 * Fetches stock out-records page by page from the immunity service and sends each page to the view
 * as a first load, a refresh or an appended page. initData must supply the token and farm id
 * before start is called. start issues a first load with every filter empty except the io type
 * "0". Each getAllStorageRecord call resets or advances the shared page counter before its
 * request, and the callbacks, which run on the main thread, undo the advance when a load-more
 * fails. onDestroy nulls the view, so late callbacks are ignored.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityOutRecordDataBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.StorageRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the paged storage out-record list, 50 rows per page. pageNum tracks the last page
 * requested; a failed load-more steps it back.
 */
public class StorageRecordPresenter implements StorageRecordContract.Presenter {

    private StorageRecordContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private ImmunityService mService;
    /**
     * Example: after a first load, two load-mores request pages 2 and then 3. If page 3 fails, the
     * counter returns to 2, so the next load-more asks for page 3 again.
     */
    private int pageNum = 1;

    private String mLoginToken;
    private String mPigfarmId;
    private Context mContext;

    public StorageRecordPresenter(Context context,StorageRecordContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Neither refresh nor load-more, so this shows the loading dialog, and an empty result
        // clears the list.
        getAllStorageRecord(false,false,"","","","","",
                "0","","");
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigfarmId) {
        mLoginToken = token;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllStorageRecord(final boolean isRefresh, final boolean isLoadmore, String type, String code,
                                    String category, String pigpenId, String pigpenName, String ioType,
                                    String startTime, String endTime) {
        // Refresh and load-more show no dialog. Their end is signalled through
        // finishRefreshOrLoadMore when a page comes back empty.
        if(!isLoadmore && !isRefresh){
            mView.showLoadingDialog();
        }
        if(isLoadmore){
            // This leaves pageNum one higher, so 1 becomes 2.
            pageNum = ++ pageNum;
        }else{
            pageNum = 1;
        }

        // The filters pass through unchanged, followed by the page number and a fixed page size of
        // 50.
        mService.getDrugOutRecordData(mLoginToken,mPigfarmId,type,code,category,pigpenId,pigpenName,ioType,startTime,
                        endTime,pageNum,Integer.valueOf("50"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ImmunityOutRecordDataBean>() {
                    @Override
                    public void accept(ImmunityOutRecordDataBean immunityOutRecordDataBean) throws Exception {
                        if(mView != null){
                            if(!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }
                            if(TextUtils.equals("0",immunityOutRecordDataBean.getCode())){
                                List<ImmunityOutRecordDataBean.ResourceBean> resource = immunityOutRecordDataBean.getResource();
                                // A non-empty page is appended on a load-more, replaces the list
                                // on a refresh, and builds the list on a first load.
                                // finishRefreshOrLoadMore is called only in the empty branch
                                // below.
                                if(resource != null && !resource.isEmpty()){
                                    if(isLoadmore){
                                        mView.addStorageRecord(resource);
                                    }else if(isRefresh){
                                        mView.refreshStorageRecord(resource);
                                    }else{
                                        mView.initStorageRecordList(resource);
                                    }
                                }else{
                                    // An empty first load clears the list. An empty refresh or
                                    // load-more shows the no-more-data prompt and leaves the list
                                    // as it is. An empty load-more also keeps the advanced page
                                    // number.
                                    if(!isRefresh && !isLoadmore){
                                        mView.clearList();
                                    }else{
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }
                            }else{
                                // The dialog was already hidden above for a first load. A
                                // load-more page is stepped back so it is asked for again.
                                if(isLoadmore){
                                    pageNum = pageNum - 1;
                                }
                                mView.showToastMsg(immunityOutRecordDataBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Like a non-zero code, a failed load-more steps the page back. The
                            // dialog is hidden here whatever kind of load it was.
                            if(isLoadmore){
                                pageNum = pageNum - 1;
                            }
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView , throwable).logError();
                        }
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
