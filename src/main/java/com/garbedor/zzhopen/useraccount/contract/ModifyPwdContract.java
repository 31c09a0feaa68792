/*
 * Declares the password screen's pair: the presenter gets a code by type and phone, takes a user
 * id and token, and updates the password from the new password, the old password and a check code.
 */
package com.garbedor.zzhopen.useraccount.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

/**
 * 修改密码
 */

public interface ModifyPwdContract {

    interface View extends BaseView<Presenter> {
        void initCode(String code);

        void toMainActivity();
    }

    interface Presenter extends BasePresenter {

        void getCode(String type, String phone);

        void initData(String userId, String token);

        void updatePwd(String newPwd, String oldPwd, String checkCode, String userId);
    }
}
