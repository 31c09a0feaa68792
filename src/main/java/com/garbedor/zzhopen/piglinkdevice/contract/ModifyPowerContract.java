/*
 * Declares a View that offers only loading-dialog callbacks, and a Presenter whose initData takes
 * a boar name and an isClose flag sent as text.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface ModifyPowerContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void initData(String boarName, String isClose);
    }
}
