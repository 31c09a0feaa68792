/*
 * Pairs a presenter that loads a pig's back-fat detail list by ear number with a view that shows
 * that list and a loading dialog.
 */
package com.garbedor.zzhopen.pigproduction.backfat.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatDetailsListBean;

import java.util.List;

/**
 * 功能：背膘明细
 */

public interface BackfatDetailsListContract {

    interface Presenter extends BasePresenter {
        //初始化数据
        void initData(String earId, String sortDate);

        //获取背膘明细
        void getBackfatDetailsList(String earId);
    }

    /**
     * Only one data callback is declared, and it receives the whole detail list at once.
     */
    interface View extends BaseView<Presenter> {


        //初始背膘明细
        void initBackfatDetailsList(List<BackfatDetailsListBean.ResourceBean> resourceBeanList);

        void showLoadingDialog();

        void hideLoadingDialog();

    }
}
