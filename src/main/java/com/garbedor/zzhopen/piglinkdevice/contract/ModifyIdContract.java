/*
 * Declares the View and the Presenter for changing an ear number. querySow looks up an ear number,
 * and the view gets the pig house back through setPigHouse. setUpEarNum sends the ear number, pen
 * id and sow id, and modify is the view's callback.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface ModifyIdContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void setPigHouse(String targetValue);

        void modify();
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);
        void querySow(String earNum);
        void setUpEarNum(String earNum, String pigpenId, String sowId);
    }
}
