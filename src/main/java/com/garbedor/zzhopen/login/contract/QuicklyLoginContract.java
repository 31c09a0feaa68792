/*
 * The presenter takes the phone number and code from the view; the view opens the main screen,
 * given the returned data and whether the user is new.
 */
package com.garbedor.zzhopen.login.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface QuicklyLoginContract {
    interface View extends BaseView<Presenter> {
        void toMainActivity(String data, boolean isNewUser);
        String getTelNum();
        String getVerificationCode();
    }

    interface Presenter extends BasePresenter {
        void sendVerificationCode();
        void quickLogin();
    }


}
