/*
 * Declares the view and presenter for the not-pregnant summary. getPigQuantity takes no arguments,
 * the View shows three counts as Strings, and the View can open a list screen given a piglet and a
 * field value.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

/**
 * 未妊娠
 *
 */
public interface NotPregnantContract {

    interface View extends BaseView<Presenter>{

        void showLoadingDialog();

        void hideLoadingDialog();

        void setFirstQuantity(String quantity);

        void setSecondQuantity(String quantity);

        void setThirdQuantity(String quantity);

        void toNotPregnantListActivity(String piglet, String field);

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        void getPigQuantity();

    }



}
