/*
 * Pairs a view that supplies the account and code with a presenter that takes an openId through
 * initData, sends a code and binds the phone.
 */
package com.garbedor.zzhopen.login.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface BindPhoneContract {
    interface View extends BaseView<Presenter> {
        void toMainActivity();

        String getAccount();

        String getCode();
    }

    interface Presenter extends BasePresenter {
        void bindPhone();

        void sendCode();

        void initData(String openId);
    }
}
