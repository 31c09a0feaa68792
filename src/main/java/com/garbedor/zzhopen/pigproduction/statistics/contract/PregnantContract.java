/*
 * Contract for a summary screen of three pig quantities: initData takes a start and end date,
 * getPigQuantity asks for the counts, and the view shows each count as a string through its first,
 * second and third setters.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface PregnantContract {
    interface View extends BaseView<Presenter> {
        void setFirstQuantity(String firstQuantity);

        /**
         * With dates, this opens the pregnant list for that range; the no-argument overload below
         * leaves the range to the implementation.
         */
        void toPregnantListActivity(String startDate, String endDate);

        void toPregnantListActivity();

        void setSecondQuantity(String secondQuantity);

        void setThirdQuantity(String thirdQuantity);

        //加载动画
        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {

        void getPigQuantity();

        void initData(String dateStart, String dateEnd);
    }
}
