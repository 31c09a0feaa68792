/*
 * Minimal permission contract: the View offers only a loading dialog, and the Presenter's single
 * entry point is initData with a role name.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface PermissionContract {

    interface View extends BaseView<Presenter>{


        /**
         * 展示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭
         */
        void hideLoadingDialog();



    }

    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         */
        void initData(String roleName);

    }
}
