/*
 * Shows the list of vaccine entries for one farm and deletes single entries, using the remote
 * immunity service through RxJava. The constructor registers itself with the view and takes the
 * fragment's lifecycle transformer. initData must then set the login token and farm id that each
 * request sends. Each request shows the view's loading dialog, runs on the IO scheduler and
 * handles its reply on the main thread. A code of "0" counts as success, and any other code shows
 * the server's description. onDestroy clears the view, so the null checks in the callbacks drop
 * late replies.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.VaccineManageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class VaccineManagePresenter implements VaccineManageContract.Presenter {

    private Context mContext;
    private VaccineManageContract.View mView;
    /**
     * Transformer taken from the view's fragment and composed into the list request so that the
     * request ends with that lifecycle; it is a raw type so it fits any stream type.
     */
    private final LifecycleTransformer mLifecycle;

    private ImmunityService mService;

    /**
     * Set only by initData; until then both hold null and are passed to the service as null.
     */
    private String mLoginToken,mPigfarmId;


    /**
     * The presenter is set on the view before the lifecycle transformer is read from it, and the
     * service is fetched last.
     */
    public VaccineManagePresenter(Context context, VaccineManageContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {

        // Once the view is null, each pending callback skips its work; no request may be started
        // after this, because both request methods use mView and mService straight away.
        mView = null;
        mService = null;

    }

    /**
     * Does nothing; data is fetched only when getAllVaccineManage is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void initData(String loginToken, String pigfarmId) {

        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;

    }

    /**
     * Sends the given type with the stored token and farm id, plus a fixed empty string and "0".
     * On code "0" the resource list is handed to the view unchanged, even if it is null or empty.
     */
    @Override
    public void getAllVaccineManage(String type) {

        mView.showLoadingDialog();
        mService.getImmunityType(mLoginToken,"",mPigfarmId,"0",type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ImmunityTypeBean>() {
                    @Override
                    public void accept(ImmunityTypeBean immunityTypeBean) throws Exception {
                        // Guards against a reply that arrives after onDestroy cleared the view.
                        if (mView != null){

                            mView.hideLoadingDialog();
                            String code = immunityTypeBean.getCode();
                            // TextUtils.equals returns false for a null code, so a reply with no
                            // code is treated as a failure.
                            if (TextUtils.equals("0",code)){

                                ArrayList<ImmunityTypeBean.ResourceBean> managesList = immunityTypeBean.getResource();
                                mView.initVaccineManageList(managesList);

                            }else {
                                mView.showToastMsg(immunityTypeBean.getDesc());
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Any error in the stream shows a generic message from resources and is
                        // passed, with the view, to LogErrorMsg.
                        if (mView != null){

                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();

                        }

                    }
                });

    }

    /**
     * Deletes one entry by id. The server's description is shown whether the delete succeeded or
     * not, and only code "0" tells the view to drop its entry through deleteBean.
     */
    @Override
    public void deleteVaccineManage(String drugId) {

        mView.showLoadingDialog();
        mService.delImmunityType(mLoginToken,mPigfarmId,drugId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {

                        if (mView != null){

                            mView.hideLoadingDialog();
                            mView.showToastMsg(usualDescBean.getDesc());
                            String code = usualDescBean.getCode();
                            if (TextUtils.equals("0",code)){
                                mView.deleteBean();
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (mView != null){

                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();

                        }

                    }
                });
    }

    /**
     * Called once, from the constructor; mService is otherwise changed only in onDestroy.
     */
    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }
}
