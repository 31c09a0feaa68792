/*
 * Contract for the general login screen: the view only shows or hides a loading dialog and
 * navigates onward, while every presenter method takes its inputs as arguments instead of reading
 * them from the view.
 */
package com.garbedor.zzhopen.login.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.login.UserNetworkBean;

public interface LoginContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();
        void hideLoadingDialog();
        /**
         * The View gets both the server user bean and the token of this login.
         */
        void toMainActivity(UserNetworkBean.ZzhuserBean zzhuserBean, String loginToken);

    }

    interface Presenter extends BasePresenter {
        void commonLogin(String username, String password, boolean isKeepPwd, int type);
        void updatePwd(String phone, String phoneCode, String newPwd);
        void sendVerificationCode( String phone, int getType);
        void confirmRegister( String phone, String phoneCode, String pwd);
        void quickLogin(String phone, String code);
    }
}
