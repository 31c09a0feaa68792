/*
 * Declares the view and presenter for fattening pen statistics. initData sets the start and end
 * times and getAllGrowFatPigpen takes no arguments, so the View receives the full pen list at once
 * and has no paging.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.GrowFatPigpenBean;

import java.util.List;

/**
 * 育肥----出栏记录
 *
 */
public interface GrowFatContract {

    interface View extends BaseView<Presenter>{

        void setGrowFatList(List<GrowFatPigpenBean.ResourceBean> mList);

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        void getAllGrowFatPigpen();

    }



}
