/*
 * Defines the view and presenter pair for entering sow records. The presenter loads pens, and the
 * view exposes identity, pedigree, origin, state and litter-count fields for the presenter to
 * submit.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 配种 录入母猪数据
 */
public interface InputFemaleMsgContract {
    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        PigHouseListBean.ListBean getHouseMsgNowIn();
        String getDeliverTime();
        String getEarId();
        String getPigInfoFamily();
        String getBreed();
        String getStrain();
        String getBirthday();
        String getOticNotch();
        String getTime();
        String getFieldNameNowIn();
        /**
         * The state is an int while the other fields are strings, so it is a coded value rather
         * than free text.
         */
        int getStateNow();
        String getSource();
        String getMaternal();
        String getPaternal();
        /**
         * The litter counts are returned as strings, so the presenter must handle empty or
         * non-numeric text.
         */
        String getQuantityDeadFetus();
        String getQuantityMummy();
        String getQuantityChildHealth();
        String getQuantityWeakChild();
        String getQuantityDeformity();

        void showLoadingDialog();
        void hideLoadingDialog();

        void cleanData();
    }
    interface Presenter extends BasePresenter {
        void initData(String title, String houseId);
        void getAllHouseName();
        /**
         * The field name and pen are passed as arguments even though the view also has getters for
         * them.
         */
        void inputFemaleMsg(String fieldNameNowIn, String houseNowIn);
    }
}
