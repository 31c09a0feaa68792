/*
 * Defines the view and presenter pair for recording deaths and culls of commercial pigs. The
 * presenter loads pens and batches, asks for day and count figures for a chosen batch, and submits
 * the rest of the form from the view getters.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 商品猪录入死淘信息
 */
public interface InputCommercialPigDeathContract {
    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        /**
         * Batch options arrive as plain strings for a pop-up list.
         */
        void setBatchPop(List<String> batch);

        String getState();
        String getWeedType();
        String getWeight();
        String getIncome();
        String getNum();
        String getComment();
        String getNowTime();
        String getPigPenId();

        /**
         * The day and total values are passed as strings, so the presenter formats them before the
         * view displays them.
         */
        void setDays(String day);
        void setAllCount(String quantity);

        void showLoadingDialog();
        void hideLoadingDialog();

        void clearDate();
    }
    interface Presenter extends BasePresenter {
        void initData(String title, String houseId);

        void getAllPigHouse();
        void getPigBatch(String houseId);
        /**
         * The batch is passed in directly rather than read from the view, and the same applies to
         * the submit method below.
         */
        void getDays(String title, String batch);
        void inputDesthMsg(String title, String batch);
    }
}
