/*
 * Declares the view and presenter pair for transfer into a protect-grow house without batch or
 * weight fields: the presenter loads pig houses, and the view returns ear id, time and destination
 * house for transferProtectGrow.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface TransferProtectGrowContract {

    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> list);
        void clearData();


        String getLanHao();

        String getNowTime();

        String getEarId();
        //转入猪舍的信息
        PigHouseListBean.ListBean getHouseMsgNowIn();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getAllPigHouse();

        void initData(String localData,String pigfarmId);

        void transferProtectGrow();

    }
}
