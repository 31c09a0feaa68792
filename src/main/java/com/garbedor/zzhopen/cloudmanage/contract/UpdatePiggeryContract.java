/*
 * Contract for editing or deleting a pig house: the View supplies the pen name and an int type,
 * shows a loading dialog and can finish, and the Presenter is given company, farm and pen ids.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface UpdatePiggeryContract {

    interface View extends BaseView<Presenter>{


        /**
         * 展示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭
         */
        void hideLoadingDialog();

        /**
         * 获取猪舍名称
         * @return
         */
        String getPigpenName();

        /**
         * 获取猪舍类型
         * @return
         */
        int getPigpenType();

        void finish();
    }

    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         * @param companyId
         * @param pigFarmId
         */
        void initData(String companyId,String pigFarmId,String pigpenId);

        /**
         * 修改猪舍数据
         */
        void updatePigpen();

        /**
         * delPigpen takes no arguments; the pen to delete reaches the presenter only as the
         * pigpenId given to initData.
         */
        void delPigpen();


    }
}
