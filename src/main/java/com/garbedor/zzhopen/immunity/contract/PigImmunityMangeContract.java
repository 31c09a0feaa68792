/*
 * Contract whose view is typed to ImmunityManageContract's presenter rather than to its own. Its
 * own presenter only deletes a vaccine procedure by id.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface PigImmunityMangeContract {

    interface View extends BaseView<ImmunityManageContract.Presenter> {
        // 从adapter中移除某一项
        void removeItem();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {


        void delVacPro(String sterilizationDrugProcedureId);//删除疫苗

    }
}
