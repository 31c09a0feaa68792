/*
 * Presenter that adds a pig house to a farm. It reads the house name and type from the view,
 * requires only the name, and sends both with the login token and farm id stored by initData. The
 * call runs on the IO scheduler. Back on the main thread, a "0" code triggers the view's
 * addSuccess before the server's desc text is shown. onDestroy nulls the view and service.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.AddPigHouseContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddPigHousePresenter implements AddPigHouseContract.Presenter{

    private AddPigHouseContract.View mView;
    private Context                 context;
    private CloudManageService mService;
    private String mLoginToken;
    private String      pigFactoryId;

    public AddPigHousePresenter(Context context, AddPigHouseContract.View view ) {
        this.context = context;
        this.mView = view;
        mView.setPresenter( this );

        //初始化服务
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    /**
     * Supplies the token and farm id that uploadPigHouseMsg sends, so it must be called first.
     */
    @Override
    public void initData(String loginToken, String pigFactoryId) {
        mLoginToken = loginToken;
        this.pigFactoryId = pigFactoryId;
    }

    @Override

    public void uploadPigHouseMsg() {
        if (mView != null){
            String pigHouseName = mView.getPigHouseName();
            String pigHouseType = mView.getPigHouseType();


            if (TextUtils.isEmpty(pigHouseName)){
                mView.showToastMsg( "请输入猪舍名字" );
                return;
            }
            mService.addPigHouseData( mLoginToken,pigFactoryId,pigHouseName,pigHouseType )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( new Consumer<UsualDescBean>() {
                        @Override
                        public void accept(final UsualDescBean cloudImgBean) {

                            // The desc toast follows every response, and on success it comes after
                            // addSuccess.
                            if (TextUtils.equals( "0",cloudImgBean.getCode() )){
                                mView.addSuccess();
                            }
                            mView.showToastMsg( cloudImgBean.getDesc() );
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A failure shows the generic error string and logs the throwable, but
                            // only when a view is attached.
                            if (mView != null) {

                                mView.showToastMsg(context.getResources().getString( R.string.error_presenter));
                                new LogErrorMsg<>(mView, throwable).logError();
                            }
                        }
                    } );
        }

    }


    private void initService() {
        mService = NetWorkApi.getCloudManageService();
    }

}
