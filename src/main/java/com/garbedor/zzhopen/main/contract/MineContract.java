/*
 * Pairs the personal profile view with its presenter; presenter methods return void, so user,
 * work, company and farm details come back only through the View setters, each typed separately.
 */
package com.garbedor.zzhopen.main.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;

public interface MineContract {

    interface View extends BaseView<Presenter> {
        void toMainActivity();

        void setUserMsg(UserDataBean.UserBean userBean);

        void setUserWork(String workMsg);

        void setUserCompany(UserDataBean.CompanyBean companyBean);

        void setPigfarmAddress(String personalFactoryName);
    }

    interface Presenter extends BasePresenter {
        void deleteUser(String userId);

        void getUserData();

        /**
         * Receives the user id explicitly, while getUserData takes none, so any id that method
         * needs must come from state the implementation keeps, such as what initData received.
         */
        void getPersonalFactoryName(String userId);

        void clearCache();

        void initData(String userId);
    }
}
