/*
 * Pairs a View and a Presenter for adding or updating a door user. The presenter takes the farm or
 * door id, a name and a phone number as strings, plus an isHwPigFarm flag sent as text. The view
 * offers loading-dialog, clearDate and finishActivity callbacks.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface AddDoorUserContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void hideLoadingDialog();
        void clearDate();
        void finishActivity();
    }
    interface Presenter extends BasePresenter {
        void initData(String pigfarmId,String isHwPigFarm);
        void addDoorUser(String pigfarmId,String userName,String phone);
        void updateUser(String doorId,String isHwPigFarm,String userName,String phone);
    }
}
