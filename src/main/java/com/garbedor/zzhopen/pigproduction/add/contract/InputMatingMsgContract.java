/*
 * Defines the view and presenter pair for entering mating records. The presenter loads two pen
 * lists, the sow and boar ear numbers, and the sow batch into the view, then submits a JSON
 * payload that is either passed in or built by the view.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QuerySowBean;

import java.util.List;

/**
 * 配种 录入配种信息
 */
public interface InputMatingMsgContract {
    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> houseList);
        /**
         * This is a second pen list, kept separate from the one filled by initHouseList.
         */
        void initHouseEmptyList(List<PigHouseListBean.ListBean> houseList);
        void setEarIdList(List<String> earIdList);
        /**
         * Boar ear numbers arrive as beans rather than strings, unlike the sow ear numbers.
         */
        void setMaleEarIdList(List<QuerySowBean.ResouceBean> maleEarIdList);
        void setSowBatch(String sowBatch);

        String getJsonStr();
        String getFemaleEarId();
        String getMaleEarId();
        String getAddTime();
        PigHouseListBean.ListBean getPregnantHouseMsg();

        void showLoadingDialog();
        void hideLoadingDialog();
        void finishActivity();
        void clearDate();
    }
    interface Presenter extends BasePresenter {
        void initData(String title, String houseId);
        void getAllPregnantHouseName(String houseId);
        void getQuerySow(String houseId);
        void getQueryMale();
        void getSowBatch();
        /**
         * These are two ways to submit: one takes the JSON string directly, and the other takes no
         * argument and therefore has to get it from getJsonStr.
         */
        void inputMatingMsg(String jsonStr);
        void inputMatingMsgByJsonStr();
    }
}
