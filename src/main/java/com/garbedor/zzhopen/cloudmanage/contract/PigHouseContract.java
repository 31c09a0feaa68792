/*
 * Contract for the pig house list: the Presenter is initialised with a flag and a company id, then
 * fetches houses, and the View gets them either as initial data or as a refresh.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface PigHouseContract {

    interface View extends BaseView<Presenter> {

        //展示进度条
        void showLoadingDialog();

        //关闭等待框
        void hideLoadingDialog();

        //初始化数据
        void initPigHouseData(List<PigHouseListBean.ListBean> list);

        //刷新
        void refreshPigHouseData(List<PigHouseListBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {

        /**
         * 初始化数据
         */
        void initData(String flag,String companyid);

        /**
         * 获取猪舍数据
         */
        void getPigHouseData(boolean isRefresh);
    }
}
