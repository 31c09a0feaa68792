/*
 * Declares a stock-count table screen. The view shows, clears and marks loading for
 * PigpenAmountBean rows. The presenter takes start and end dates as strings for both initData and
 * the list fetch.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.PigpenAmountBean;

import java.util.List;

/**
 * Desciption   周报 -> 存栏数量表
 */

public interface PigpenAmountContract {

    interface View extends BaseView<Presenter> {

        void initPigAmountList(List<PigpenAmountBean.ResourceBean> beanList);

        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startDate, String endDate);

        void getPigAmountList(String startDate, String endDate);

    }

}
