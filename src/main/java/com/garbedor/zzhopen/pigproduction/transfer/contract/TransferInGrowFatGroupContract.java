/*
 * Declares the view and presenter pair for group transfer into a grow-fat house: the presenter
 * loads pig houses into the view, and the view returns the entered values and the chosen
 * destination house for transferInGroupGrowFat.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface TransferInGrowFatGroupContract {

    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> list);
        void clearData();

        String getLanHao();

        String getNowTime();

        String getEarId();

        PigHouseListBean.ListBean getHouseMsgNowIn();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getAllPigHouse();

        void initData(String localData,String pigfarmId);

        void transferInGroupGrowFat();


    }
}
