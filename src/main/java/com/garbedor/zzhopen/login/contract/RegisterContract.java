/*
 * Registration contract: the view exposes the phone, code, two password entries and its own
 * checks, and opens the main screen with an account; the presenter is seeded through initData,
 * sends codes and confirms registration.
 */
package com.garbedor.zzhopen.login.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface RegisterContract {
    interface View extends BaseView<Presenter> {
        boolean isValidPhone();
        String getPhoneNum();
        String getVerificationCode();
        String getFirstPwd();
        String getSecondPwd();
        boolean isSamePwd();
        void toMainActivity(String account);
    }

    interface Presenter extends BasePresenter {
        void initData(String accountOrPhone);
        void sendVerificationCode();
        void confirmRegister();
    }

}
