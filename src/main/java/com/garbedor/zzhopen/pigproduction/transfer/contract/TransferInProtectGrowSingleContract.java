/*
 * Declares the view and presenter pair for single-pig transfer into a protect-grow house: the
 * presenter loads pig houses, and the view returns ear id, batch, average weight, time and
 * destination house for transferInProtectGrow.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface TransferInProtectGrowSingleContract {

    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> list);
        void clearData();

        String getLanHao();

        String getNowTime();

        String getEarId();

        String getBatch();

        String getWeightAvg();
        //转入猪舍的信息
        PigHouseListBean.ListBean getHouseMsgNowIn();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getAllPigHouse();

        void transferInProtectGrow();

        void initData(String mLoginToken,String mPigfarmId);
    }
}
