/*
 * The view supplies the phone, code and both password entries along with its own phone and match
 * checks; the presenter, given a phone through initData, sends the code and updates the password.
 */
package com.garbedor.zzhopen.login.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface ForgetPwdContract {
    interface View extends BaseView<Presenter> {
        boolean isValidPhone();
        String getPhoneNum();
        String getVerificationCode();
        String getFirstPwd();
        String getSecondPwd();
        boolean isSamePwd();
    }

    interface Presenter extends BasePresenter {
        void initData(String phone);
        void sendVerificationCode();
        void updatePwd();
    }

}
