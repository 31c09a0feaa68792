/*
 * Presenter for the screen that changes a pig's ear number. initData first stores the login token
 * and farm id, which both later requests send. querySow looks up a sow and pushes the pen name of
 * the first matching record to the view. setUpEarNum sends the old id, new id and days to the
 * camera service and tells the view when the change succeeded. Both requests run on the io
 * scheduler, deliver results on the Android main thread and pass through the view's lifecycle
 * transformer; onDestroy clears the view so late callbacks do nothing.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.piglinkdevice.contract.ModifyIdContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ModifyIdPresenter implements ModifyIdContract.Presenter {


    private CameraService mService;
    private ModifyIdContract.View mView;
    private String mLoginToken, mPigfarmId;
    private LifecycleTransformer mLifecycle;
    private Context mContext;
    private PigProductionService pigService;

    public ModifyIdPresenter(Context context, ModifyIdContract.View view) {
        mContext = context;
        this.mView = view;
        // The lifecycle transformer is read from the view once and applied with compose to each
        // request, so both streams follow the fragment's lifecycle.
        mLifecycle = this.mView.getFragmentLifecycle();
        // The presenter registers itself before initService runs, so the services are still null
        // during setPresenter and no request can be made from inside it.
        mView.setPresenter(this);
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getCameraService();
        pigService = NetWorkApi.getPigProductionService();
    }




    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void querySow(String sowId) {
        // Only sowId varies between calls; every other positional argument is a fixed literal or
        // null, so the same filter and paging values go out each time.
        pigService.getAllPigMsg(mLoginToken,mPigfarmId,"","0",
                "",sowId,"0","20",null,
                "",null,"","","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigMsgListBean>() {
                    @Override
                    public void accept(PigMsgListBean pigMsgListBean) throws Exception {
                        // mView becomes null after onDestroy, so a reply that arrives later is
                        // dropped here without touching the view.
                        if (mView != null) {
                            // Code "0" marks success; any other code shows the server's desc text
                            // as a toast.
                            if (TextUtils.equals("0", pigMsgListBean.getCode())) {
                                List<PigMsgListBean.ListBean> list = pigMsgListBean.getResource();
                                // A null or empty result leaves the view unchanged and shows no
                                // message; when several pigs match, only the first record's pen
                                // name is used.
                                if (list != null && !list.isEmpty()) {
                                    String pigFarm = list.get(0).getPigpenName();
                                    mView.setPigHouse(pigFarm);
                                }

                            }else {
                                mView.showToastMsg(pigMsgListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Network or parsing failures show the generic presenter error string,
                            // and the throwable is handed to LogErrorMsg together with the view.
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void setUpEarNum(String oldId, String newId, String days) {
        // The loading dialog opened here is hidden only on the two failure paths below; on success
        // modify() is called while the dialog is still showing.
        mView.showLoadingDialog();
        mService.setupEarNum(mLoginToken,mPigfarmId,oldId,newId,days)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                mView.modify();
                            }else {
                                mView.hideLoadingDialog();
                                mView.showToastMsg(usualDescBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }



    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        //防止内存泄露
        mView = null;
        mService = null;
    }
}
