/*
 * Defines the view and presenter pair for adding stillborn and mummified counts to a delivery
 * record. The view exposes the entered values, and the presenter hands a history bean back for
 * display.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CustomInputDeliverHistoryBean;

/**
 * 新增死胎干尸数据
 */
public interface DeadInputDeliverMsgContract {
    interface View extends BaseView<Presenter> {
        /**
         * Receives one record at a time, so the view adds to its history instead of replacing it.
         */
        void addDeadDeliverHistoryData(CustomInputDeliverHistoryBean customBean);

        String getAddTime();
        /**
         * The mummy and dead counts are ints here, so the view must convert the text it collects
         * before returning it.
         */
        int getQuantityMummy();
        int getQuantityDead();
        int getDeliverState();
        String getFemaleEarId();
        void clearData();

        void showLoadingDialog();
        void hideLoadingDialog();
    }
    interface Presenter extends BasePresenter {
        void initData(String title, String statsPigHouse);

        void inputDeadOrMummyMsg();
    }
}
