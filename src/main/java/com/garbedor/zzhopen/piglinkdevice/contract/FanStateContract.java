/*
 * Declares a fan-state View that offers only loading-dialog callbacks, and a Presenter that takes
 * farm and pen ids.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface FanStateContract {
    interface View extends BaseView<FanStateContract.Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();


    }

    interface Presenter extends BasePresenter{
        void initData(String pigfarmId, String pigpenId);
    }
}
