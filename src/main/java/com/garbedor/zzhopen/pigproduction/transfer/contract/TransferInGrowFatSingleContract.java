/*
 * Declares the view and presenter pair for single-pig transfer into a grow-fat house; unlike the
 * group contract, the view also returns a batch and an average weight alongside the ear id and
 * destination house.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface TransferInGrowFatSingleContract {

    interface View extends BaseView<Presenter> {
        public void initHouseList(List<PigHouseListBean.ListBean> list);
        void clearData();

        String getLanHao();

        String getNowTime();

        String getBatch();

        String getWeightAvg();

        String getEarId();
        //转入猪舍的信息
        PigHouseListBean.ListBean getHouseMsgNowIn();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getAllPigHouse();

        void initData(String localData,String pigfarmId);

        void transferInGrowFat();


    }
}
