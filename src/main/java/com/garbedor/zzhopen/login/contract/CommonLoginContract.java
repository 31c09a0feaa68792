/*
 * Splits account-and-password login between a presenter that reads the account and password from
 * the view, and a view that routes to binding, registration or the main screen, or shows a
 * selection dialog.
 */
package com.garbedor.zzhopen.login.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.User;

public interface CommonLoginContract {

    interface View extends BaseView<Presenter> {
        void toBindActivity(String userId);

        void toRegisterActivity(String account);

        /**
         * 跳转到主页
         */
        void toMainActivity(User zzhuserBean, boolean isExperience);

        String getAccount();

        String getPwd();

        void showSelectDialog(String msg);

    }

    interface Presenter extends BasePresenter {
        void commonLogin();

        void loginByWechat();

        void loginByQQ();

        void forgetPwd();
    }
}
