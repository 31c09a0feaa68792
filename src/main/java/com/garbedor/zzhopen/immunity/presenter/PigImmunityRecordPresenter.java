/*
 * Loads one pig's current immunity records from the immunity service and hands them to a contract
 * view. The constructor registers itself with the view, takes the view's fragment lifecycle
 * transformer and fetches the service. initData must then supply the login token and farm id
 * before getUseImmunityRecoid is called, because both are sent with the request. The request runs
 * on the io scheduler, its result comes back on the main thread, and the lifecycle transformer
 * ties the subscription to the fragment. onDestroy clears the view and service, so callbacks that
 * arrive later find a null view and do nothing.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.PigImmunityRecordContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;

public class PigImmunityRecordPresenter implements PigImmunityRecordContract.Presenter {

    private Context mContext;
    private PigImmunityRecordContract.View mView;
    /**
     * Taken from the view at construction and composed into the request, so the stream ends with
     * the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private ImmunityService mService;

    private String mLoginToken;
    private String mPigfarmId;

    public PigImmunityRecordPresenter(Context context, PigImmunityRecordContract.View view){
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        // In-flight callbacks check for this null view and skip their work. getUseImmunityRecoid
        // must not be called after this, because it uses the view and service directly.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigfarmId) {
        mLoginToken = token;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void start() {

    }

    /**
     * 获取猪只当前免疫记录
     */
    @Override
    public void getUseImmunityRecoid(String pigId, String code) {
        mView.showLoadingDialog();
        String monthDateString = TimeUtils.getMonthDateString(new Date());
        // Only the pig id, the code and the current date from TimeUtils filter the query. Every
        // other filter is sent as an empty string.
        mService.getUseImmunityList(mLoginToken,mPigfarmId,"","","",pigId,code,"",
                        monthDateString, "","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UseImmunityRecordBean>() {
                    @Override
                    public void accept(UseImmunityRecordBean useImmunityRecordBean) throws Exception {
                        if(mView != null){
                            mView.hideLoadingDialog();
                            // A code of "0" means success, but a null or empty record list then
                            // leaves the view untouched. Any other code shows the server's desc
                            // text instead.
                            if(TextUtils.equals("0",useImmunityRecordBean.getCode())){
                                ArrayList<UseImmunityRecordBean.ResourceBean> list = useImmunityRecordBean.getResource();
                                if(list != null && !list.isEmpty()){
                                    mView.initUseImmunityRecoid(list,useImmunityRecordBean.getAgeDate(),useImmunityRecordBean.getPigType());
                                }
                            }else{
                                mView.showToastMsg(useImmunityRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // A transport or parsing failure gets a generic error text rather than
                            // a server message, and the throwable is logged through the view.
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
