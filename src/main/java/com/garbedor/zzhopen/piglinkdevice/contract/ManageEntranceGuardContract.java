/*
 * Pairs a View and a Presenter for editing a door. The presenter receives a door id and a name
 * through initData and sends them with setUpDoor. The view shows a loading dialog and is closed
 * through setFinish.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface ManageEntranceGuardContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void hideLoadingDialog();
        void setFinish();
    }
    interface Presenter extends BasePresenter {
        void initData(String doorId,String doorName);
        void setUpDoor(String doorId,String doorName);
    }
}
