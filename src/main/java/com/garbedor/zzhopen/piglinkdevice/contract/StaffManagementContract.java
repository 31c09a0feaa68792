/*
 * Declares a View that receives door user lists as DoorUserListBean resources, and a Presenter
 * whose queryAllDoorUser takes a pen id. initData takes both the farm id and the pen id.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;

import java.util.List;

public interface StaffManagementContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void setDoorUserList(List<DoorUserListBean.ResourceBean> resource);
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void queryAllDoorUser(String pigpenId);
    }
}
