/*
 * Declares the view and presenter for the boar list. The View exposes ear id and breed filters,
 * and the Presenter fills ear id suggestions and breed choices and loads pages with getAllMaleMsg.
 * getSpecificMaleMsg takes no arguments, so any filter it uses must come from the View getters.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;

import java.util.List;

/**
 * 核心母猪--公猪列表
 *
 */
public interface MaleListContract {

    interface View extends BaseView<Presenter>{

        String getMaleEarId();

        String getMaleBreed();

        void toMaleMsgActivity(String earId);

        void initMaleList(List<PigMsgListBean.ListBean> mList, String type);

        void refreshChildPig(List<PigMsgListBean.ListBean> mList);

        void addMalePig(List<PigMsgListBean.ListBean> mList);

        void initFuzzySearch(List<String> mList);

        void initVariety(List<String> mList);

        void finishRefreshOrLoadMore(boolean refresh, boolean loadmore);

        void clearList();

        void resetLayoutState();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        /**
         * Takes the paging flags that View.finishRefreshOrLoadMore accepts, plus the elas string.
         */
        void getAllMaleMsg(boolean refresh, boolean loadmore, String elas);

        void getSpecificMaleMsg();

        void getEarId(String matchText);

        void getVariety(String text);
    }



}
