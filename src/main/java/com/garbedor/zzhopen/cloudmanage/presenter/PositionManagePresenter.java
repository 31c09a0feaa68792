/*
 * Lists and edits job positions, either for one pig farm (getAllPosition and modifyPosition) or
 * company-wide (getComAllPosition and modifyComPosition). start does nothing, so the view has to
 * call a list method itself after initData. No lifecycle transformer is applied; the only guard is
 * the null check on mView, which onDestroy clears while the service stays alive. A successful
 * modify re-fetches the matching list, tells the view the operation finished, and shows the
 * server's message.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.util.Log;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.PositionManageContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Describe：岗位管理模块的 Presenter
 */
public class PositionManagePresenter implements PositionManageContract.Presenter{
    private CloudManageService mService;

    private PositionManageContract.View mView;
    private final Context context;
    private String loginToken;
    private String pigFactoryId;

    public PositionManagePresenter(Context context,PositionManageContract.View mView){
        this.context = context;
        this.mView = mView;
        // The view must accept the presenter before initService runs.
        mView.setPresenter(this); //View 持有 Presenter 的引用
        initService();
    }


    /**
     * Deliberately empty: loading is triggered by the view through the list methods.
     */
    @Override
    public void start(){

    }
    @Override
    public void onDestroy() {
        // Only the view is cleared. Requests still in flight complete, and their callbacks return
        // early.
        mView = null;
    }

    @Override
    public void initData(String loginToken,String pigFactoryId) {
        // Both values are read by every request, so initData must be called first.
        this.loginToken = loginToken;
        this.pigFactoryId = pigFactoryId;
    }

    @Override
    public void getAllPosition() {
        // Farm-scoped request that sends both the token and pigFactoryId.
        mService.getAllPosition(loginToken,pigFactoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionBean>() {
                    @Override
                    public void accept(final PositionBean positionBean) {
                        if (mView == null) {
                            return;
                        }
                        if("0".equals(positionBean.getCode())){
                            // A null or empty resource list calls clearList, so the view empties
                            // rather than keeping stale rows. Any non-empty list replaces the
                            // view's rows through setPositionList.
                            if(positionBean.getResource()!= null && positionBean.getResource().size()!=0){
                                mView.setPositionList(positionBean.getResource());
                            }else{
                                mView.clearList();
                            }
                        }else{
                            // A non-"0" code shows the server's desc.
                            mView.showToastMsg(positionBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            // Failures show the generic error string and hand the throwable to
                            // LogErrorMsg.
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void modifyPosition(PositionBean.ResourceBean postionBean,final Integer type, String postName) {
        String zzhRoleId = null;
        // A role id of 0 is sent as null; any other id is sent as its decimal string, so 12
        // becomes "12".
        if(postionBean.getZzhRoleId() != 0){
            zzhRoleId = String.valueOf(postionBean.getZzhRoleId());
        }
        String roleName = postionBean.getRoleName();
        // type and postName are passed through unchanged; only this farm variant also sends
        // pigFactoryId.
        mService.modifyPosition(loginToken,pigFactoryId,zzhRoleId,roleName,type,postName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescCodeBean>() {
                    @Override
                    public void accept(final UsualDescCodeBean baseBean) {
                        if (mView == null) {
                            return;
                        }
                        // On success the farm list is reloaded before initOperationFinish. The
                        // desc is toasted whether the change succeeded or not.
                        if("0".equals(baseBean.getCode())){
                            getAllPosition();
                            mView.initOperationFinish();
                        }
                        mView.showToastMsg(baseBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getComAllPosition() {
        Log.d("集团参数", "&&&&");
        // Company-wide request that sends only the token. Its response is handled exactly like
        // getAllPosition.
        mService.getComAllPosition(loginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PositionBean>() {
                    @Override
                    public void accept(final PositionBean positionBean) {
                        if (mView == null) {
                            return;
                        }
                        if("0".equals(positionBean.getCode())){
                            if(positionBean.getResource()!= null && positionBean.getResource().size()!=0){
                                mView.setPositionList(positionBean.getResource());
                            }else{
                                mView.clearList();
                            }
                        }else{
                            mView.showToastMsg(positionBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void modifyComPosition(PositionBean.ResourceBean postionBean, Integer type, String postName) {
        String zzhRoleId = null;
        // Uses the same role-id rule as modifyPosition, with 0 sent as null.
        if(postionBean.getZzhRoleId() != 0){
            zzhRoleId = String.valueOf(postionBean.getZzhRoleId());
        }
        String roleName = postionBean.getRoleName();
        // No pigFactoryId is sent, so the change applies at company level.
        mService.modifyComPosition(loginToken,zzhRoleId,roleName,type,postName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescCodeBean>() {
                    @Override
                    public void accept(final UsualDescCodeBean baseBean) {
                        if (mView == null) {
                            return;
                        }
                        if("0".equals(baseBean.getCode())){
                            // Reloads the company list, not the farm list, so the view stays
                            // consistent with the scope that was just edited.
                            getComAllPosition();
                            mView.initOperationFinish();
                        }
                        mView.showToastMsg(baseBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }


    private void initService(){
        // Called once, from the constructor. onDestroy leaves this reference in place.
        mService = NetWorkApi.getCloudManageService();
    }
}
