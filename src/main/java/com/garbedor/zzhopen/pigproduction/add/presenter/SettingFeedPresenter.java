/*
 * Loads the farm's feed settings list one page at a time from the pig production service and
 * passes each result to the view as a first load, a refresh or an appended page. The constructor
 * registers itself with the view and takes the fragment lifecycle transformer. initData stores the
 * token and farm id that every request sends, so it must run before getAllPigFeed. Requests run on
 * an IO thread and their results are handled on the main thread. pageNum is the only paging state
 * and is shared across calls, and onDestroy drops the view and service so that late callbacks are
 * ignored.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SettingFeedBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.add.contract.SettingFeedContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SettingFeedPresenter implements SettingFeedContract.Presenter
{

    private PigProductionService mService;

    private SettingFeedContract.View mView;

    /**
     * One-based page index that is reset to 1 for a first load or refresh, advanced for load-more,
     * and moved back when a load-more fails.
     */
    private int pageNum = 1;

    private String mLoginToken;
    private String mPigfarmId;
    private Context mContext;
    private LifecycleTransformer mLifecycle;



    public SettingFeedPresenter(Context context,SettingFeedContract.View view){
        mContext = context;
        mView = view;
        view.setPresenter(this);
        // Read after setPresenter and applied with compose, so the request stream is tied to the
        // fragment's lifecycle.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }


    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Pending callbacks check mView for null and do nothing after this point; with mService
        // null, any later getAllPigFeed call throws NullPointerException.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllPigFeed(final boolean isRefresh, final boolean isLoadmore) {

        if(isLoadmore){
            // Advanced before the request so the next page is the one sent; for example, after
            // page 2 has loaded, load-more asks for page 3.
            pageNum ++;
        }else{
            pageNum = 1;
        }

        if(!isLoadmore && !isRefresh){
            mView.showLoadingDialog();
        }

        // Asks for the current page with a fixed page size of 50.
        mService.getSettingFeed(mLoginToken,mPigfarmId,"50",String.valueOf(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<SettingFeedBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SettingFeedBean settingFeedBean) {

                        if(mView != null){
                            if(!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }

                            // A code of "0" means success; any other code shows the server's
                            // description instead.
                            if(TextUtils.equals("0",settingFeedBean.getCode())){
                                List<SettingFeedBean.ResourceBean> resource = settingFeedBean.getResource();
                                if(!resource.isEmpty()){
                                    if(isLoadmore){
                                        mView.addPigFeedList(resource);
                                    }else if(isRefresh){
                                        mView.refreshPigFeedList(resource);
                                    }else{
                                        mView.initPigFeedList(resource);
                                    }
                                }else{
                                    // An empty page during refresh or load-more only shows the
                                    // no-more-data prompt, while an empty first load clears the
                                    // list; in either case the view then ends its refresh or
                                    // load-more state.
                                    if(isLoadmore || isRefresh){
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }else{
                                        mView.clearData();
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }
                            }else{
                                if(isLoadmore){
                                    // Undoes the earlier increment so the next load-more asks for
                                    // the same page again; for example, a rejected page 3 leaves
                                    // pageNum at 2.
                                    pageNum --;
                                }
                                mView.showToastMsg(settingFeedBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same rollback as for a rejected response, done before the view check
                        // so the index stays consistent even after onDestroy.
                        if(isLoadmore){
                            pageNum --;
                        }
                        if(mView != null){
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
