/*
 * Declares the phone change screen's pair: the presenter offers methods to request a code, change
 * the phone and delete the user, and the view receives the code and callbacks for deletion and
 * navigation.
 */
package com.garbedor.zzhopen.useraccount.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

/**
 * 修改手机号
 */
public interface ModifyPhoneContract {

    interface View extends BaseView<Presenter> {
        void initCode(String code);

        void initDelUser();

        void toMainActivity();
    }

    interface Presenter extends BasePresenter {

        void modifyPhone(String code, String newPhone, String checkCode);

        void getCode(String type, String phone);

        void initData(String userId, String token);

        void delUser();
    }
}
