/*
 * Declares the view and presenter for a breeding-progress list. The presenter takes a start and
 * end date as strings. The view receives BreedingProgressBean.ResourceBean rows, can clear them,
 * and shows or hides a loading dialog.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.BreedingProgressBean;

import java.util.List;

public interface BreedingProgressContract {

    interface View extends BaseView<Presenter> {

        void initBreedingProgressList(List<BreedingProgressBean.ResourceBean> progressList);

        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startDate, String endDate);

        void getBreedingProgressList(String startDate, String endDate);

    }

}
