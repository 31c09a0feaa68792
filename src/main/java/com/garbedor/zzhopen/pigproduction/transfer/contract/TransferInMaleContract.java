/*
 * Declares the view and presenter pair for transferring male pigs in. The presenter loads the full
 * house list, the reserve houses and the ear ids of a chosen pen into the view. The view supplies
 * the house name, ear id, time, blood value and destination house for tranferInMale.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.TransferDeliveryOrMaleBean;

import java.util.List;

public interface TransferInMaleContract {

    interface View extends BaseView<Presenter> {
        /**
         * Receives the ear ids found for the pen passed to getEarIdByPigpenId.
         */
        void initEarIdByPigpenId(List<PigMsgListBean.ListBean> list);

        void addTransferInMaleData(List<TransferDeliveryOrMaleBean> list);

        String getHouseName();

        String getEatIdOrOticnotch();

        String getNowTime();

        void clearEarData();

        String getBlood();
        //转入猪舍的信息
        PigHouseListBean.ListBean getHouseMsgNowIn();

        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * Reserve houses arrive separately from the full house list, each through its own init
         * method.
         */
        public void initReservePigHouse(List<PigHouseListBean.ListBean> list);
        public void initHouseList(List<PigHouseListBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {

        void initData(String mLoginToken,String mPigfarmId);
        void tranferInMale();
        public void getEarIdByPigpenId(String pigpenId);
        public void getReservePigHouse();
        public void getAllPigHouse();
    }
}
