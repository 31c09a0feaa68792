/*
 * Holds the login token, farm id and a fragment lifecycle subject for a PositionContract view, and
 * registers itself with that view. The cloud-manage service is obtained from NetWorkApi at
 * construction. initData supplies the three values, start calls getAllPosition, and onDestroy
 * clears the view reference.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.cloudmanage.contract.PositionContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PositionBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.subjects.PublishSubject;

/**
 * Describe：岗位模块的 Presenter
 */
public class PositionPresenter implements  PositionContract.Presenter{

    private PublishSubject<FragmentEvent> lifecycleSubject;
    private PositionContract.View view;
    private  final Context context;
    private CloudManageService mService;
    private String loginToken;
    private String pigFactoryId;

    /**
     * Registers with the view before the service is created, as the other presenters do.
     */
    public PositionPresenter(Context context, PositionContract.View view){
        this.context = context;
        this.view = view;
        this.view.setPresenter(this); //View 持有 Presenter 的引用
        initService();
    }

    @Override
    public void start() {
        getAllPosition();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void initData(String loginToken, String pigFactoryId, PublishSubject<FragmentEvent> lifecycleSubject) {
        this.loginToken = loginToken;
        this.pigFactoryId = pigFactoryId;
        this.lifecycleSubject = lifecycleSubject;

    }

    @Override
    public void getAllPosition() {

    }

    @Override
    public void modifyPosition(PositionBean.ResourceBean resourceBean, Integer type, String postName) {

    }

    private void initService(){
        mService = NetWorkApi.getCloudManageService();
    }
}
