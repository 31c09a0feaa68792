/*
 * Defines the view and presenter pair for recording breeder pig deaths and culls. The presenter
 * can load ear numbers for all pigs, load pens, or load only the ear numbers in one pen, and it
 * submits the state, weight, income, comment and time the view reports.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 种猪录入死淘信息
 */
public interface InputSowPigDeathContract {
    interface View extends BaseView<Presenter> {
        /**
         * This list and initEarIdList are separate outputs, so fuzzy search and the pen-filtered
         * ear list can be filled independently.
         */
        void initFuzzySearch(List<String> json);
        void initEarIdList(List<String> list);
        void initPigPenList(List<PigHouseListBean.ListBean> list);

        String getEarId();
        String getState();
        String getWeight();
        String getIncome();
        String getComment();
        String getNowTime();

        void showLoadingDialog();
        void hideLoadingDialog();

        void clearDate();
    }
    interface Presenter extends BasePresenter {
        void getEarId(String houseId);
        void getAllPigpen();
        /**
         * Narrows the ear numbers to one pen, and the result is meant for initEarIdList.
         */
        void getEarIdByPigpenId(String pigPenId);

        void initData(String title, String houseId);

        void inputDesthMsg();
    }
}
