/*
 * Declares the view and presenter sides of a list screen showing NestsAreWeanedBean rows for a
 * date range. The View is tied to this contract's own Presenter through BaseView, and both date
 * bounds travel as strings.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.NestsAreWeanedBean;

import java.util.List;

public interface AvgChildContract {

    interface View extends BaseView<Presenter> {

        void initAvgChildList(List<NestsAreWeanedBean.ResourceBean> avgChildList);

        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startDate, String endDate);

        void getNestsAreWeaned(String startDate, String endDate);

    }

}
