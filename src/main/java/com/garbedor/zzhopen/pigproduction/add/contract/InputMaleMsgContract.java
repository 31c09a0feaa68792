/*
 * Defines the view and presenter pair for entering boar records. The presenter loads pens, and the
 * view exposes identity, pedigree, origin and semen-history fields for the presenter to submit.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 录入公猪数据
 */
public interface InputMaleMsgContract {
    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        PigHouseListBean.ListBean getHouseMsgNowIn();
        String getFirstTime();
        String getEarId();
        String getPigInfoFamily();
        String getBreed();
        String getStrain();
        String getBirthday();
        String getOticNotch();
        String getDateEnterFactory();
        /**
         * Every field, including type and dates, is returned as a String, so any parsing is up to
         * the presenter.
         */
        String getType();
        String getSource();
        String getAncestry();
        String getMatherEarNum();
        String getFatherEarNum();
        String getFirstValue();
        String getDateSemenLast();
        String getQuantitySemenLast();
        String getFieldNameNowIn();

        void showLoadingDialog();
        void hideLoadingDialog();
        void cleanData();
    }
    interface Presenter extends BasePresenter {
        void initData(String title, String houseId);
        void getAllHouseName();
        /**
         * This method takes no arguments, so every value it submits comes from the View getters.
         */
        void inputMaleMsg();
    }
}
