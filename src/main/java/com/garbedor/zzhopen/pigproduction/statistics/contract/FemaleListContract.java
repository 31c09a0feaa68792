/*
 * Declares the view and presenter for the reserve sow list. Filters live on the View as getters
 * for pen, state, parity, ear id and pen type. The Presenter fills choice lists for houses,
 * parities and ear id suggestions, then loads pages through getAllFemaleMsg.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleParityBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;

import java.util.List;

/**
 * 统计表----储备母猪列表
 *
 */
public interface FemaleListContract {

    interface View extends BaseView<Presenter>{

        /**
         * Unlike refresh and add, the first load also passes a type string along with the list.
         */
        void initFemaleList(List<PigMsgListBean.ListBean> mList, String type);

        void refreshFemaleList(List<PigMsgListBean.ListBean> mList);

        void addFemaleList(List<PigMsgListBean.ListBean> mList);

        void initHouseList(List<PigHouseListBean.ListBean> mList);

        void initFuzzySearch(List<String> mList);

        void initFemaleParityList(List<FemaleParityBean.ListBean> mList);

        void finishRefreshOrLoadMore(boolean refresh, boolean loadmore);

        void clearDate();

        void clearHouse();

        void resetLayoutState();

        String getPigpenId();

        String getState();

        String getParty();

        String getFelameEarId();

        String getPigpenType();


        void showLoadingDialog();

        void hideLoadingDialog();

        void toFemaleMsgActivity(String motherEarid);
    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        void getAllFemaleParity();

        void getEarId(String matchText);

        /**
         * Takes the same refresh and loadmore flags that View.finishRefreshOrLoadMore accepts,
         * plus the elas string.
         */
        void getAllFemaleMsg(boolean refresh, boolean loadmore, String elas);

        void getAllPigHouse(String type);

    }



}
