/*
 * Presenter that reads and writes a pig farm's parameter configuration through the cloud-manage
 * service. start triggers getConfig, which loads the settings and hands a non-empty list to the
 * view. setConfig sends a JSON string built by the caller and shows the server's reply text. Both
 * calls use the login token and farm id stored by initData, run on the IO scheduler, are observed
 * on the main thread, and are bound to the view's fragment lifecycle transformer. For this reason
 * initData must come before start.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.cloudmanage.contract.ParameterSettingContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ParameterSettingPresenter implements ParameterSettingContract.Presenter{

    private ParameterSettingContract.View mView;
    private Context                  mContext;
    private       CloudManageService mService;
    private       String             mPigfarmId;

    /**
     * Taken from the view in the constructor and applied to both requests through compose.
     */
    private final LifecycleTransformer      mLifecycle;
    private       String                    mLoginToken;

    public ParameterSettingPresenter(Context context, ParameterSettingContract.View view ) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter( this );
        mLifecycle = view.getFragmentLifecycle();
        //初始化服务
        initService();
    }

    /**
     * Loads the configuration as soon as the view starts the presenter.
     */
    @Override
    public void start() {
        getConfig();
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
    public void getConfig() {
        // The third argument is passed as null when reading the configuration.
        mService.getConfig( mLoginToken,mPigfarmId,null)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( mLifecycle )
                .subscribe( new Observer<ParameterGettingBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ParameterGettingBean parameterSettingBean) {
                        // The code is parsed as an integer, so "0" and "00" both count as success.
                        // The list reaches the view only when it is non-empty; otherwise the
                        // current display stays unchanged.
                        int code = Integer.parseInt( parameterSettingBean.getCode() );
                        if ( code == 0 && mView != null){
                            List<ParameterGettingBean.ResourceBean> resource = parameterSettingBean.getResource();
                            if (!resource.isEmpty()){
                                mView.setConfig( resource );

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the view's logger as text and are dropped once the view is
                        // gone.
                        if (mView == null)
                            return;
                        mView.logErrorMsg( ""+e );
                    }

                    @Override
                    public void onComplete() {

                    }
                } );
    }

    /**
     * The JSON string is sent unchanged, and the reply's desc is shown regardless of its code.
     */
    @Override
    public void setConfig(String setJsonStr) {

        mService.setConfig( mLoginToken,mPigfarmId,setJsonStr)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .compose( mLifecycle )
                .subscribe( new Observer<UsualDescBean>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualDescBean resultBean) {
                        resultBean.getCode();
                        String desc = resultBean.getDesc();

                        if (mView != null){
                            mView.showToastMsg( desc );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null)
                            return;
                        mView.logErrorMsg( ""+e );
                    }

                    @Override
                    public void onComplete() {

                    }
                } );
    }

    private void initService() {
        mService = NetWorkApi.getCloudManageService();
    }

}
