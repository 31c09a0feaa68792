/*
 * Declares a smaller view and presenter pair for the immunity reminder list. After initData sets
 * the token and farm id, getImmunityRemind takes only a num string, with no refresh or load-more
 * flags. The view just shows the rows through initImmunityRemind.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.remind.ImmunityRemindBean;

import java.util.List;

public interface ImmunityContract {
    interface View extends BaseView<ImmunityContract.Presenter> {


        void showLoadingDialog();

        void hideLoadingDialog();

        void initImmunityRemind(List<ImmunityRemindBean.ResourceBean> list);
    }

    interface Presenter extends BasePresenter {


        void initData(String loginToken, String pigfarmId);

        void getImmunityRemind(String num);
    }
}
