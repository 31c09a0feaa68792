/*
 * Declares the personal information screen's pair: the view receives user, work, company and new
 * avatar data, and the presenter declares loading, editing, deleting and avatar upload.
 */
package com.garbedor.zzhopen.useraccount.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;

public interface UserAccountContract {

    interface View extends BaseView<Presenter> {

        void setUserMsg(UserDataBean.UserBean userBean);

        void setUserWork(String workName);

        void setUserCompany(UserDataBean.CompanyBean company);

        void setNewImg(String fileUrl, String fileName);

        void toMainActivity();
    }

    interface Presenter extends BasePresenter {
        //修改个人信息
        void modifyPresonal(Integer workId, String nikeName);
        //账号删除
        void deleteUser(String userId);
        //获取个人信息
        void getUserData();
        //上传头像
        void uploadAvatar(String filePath, String fileUrl);

        /**
         * Takes only a user id, unlike the feedback, phone and password contracts, whose initData
         * also takes a token.
         */
        void initData(String userId);
    }
}
