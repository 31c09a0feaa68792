/*
 * Contract for editing or removing a pig farm: the View supplies the farm name, contact, phone and
 * address and can finish, and the Presenter is initialised with company and farm ids, then updates
 * or deletes.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface UpdatePigFarmContract {

    interface View extends BaseView<Presenter>{

        /**
         * 获取猪场名称
         * @return
         */
        String getPigFarmName();

        void finish();

        /**
         * 获取联系人
         * @return
         */
        String getLinkName();

        /**
         * 获取猪场电话
         * @return
         */
        String getLinkTel();


        /**
         * 获取猪场地址
         * @return
         */
        String getCompanyAddress();

        @Override
        void logErrorMsg(String msg);

        @Override
        void showToastMsg(String msg);
    }

    /**
     * updatePigFarm and deletePigFarm take no arguments, so within this contract the farm they act
     * on is identified only by the ids passed to initData.
     */
    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         * @param companyId
         * @param pigFarmId
         */
        void initData(String companyId,String pigFarmId);

        /**
         * 修改猪场
         */
        void updatePigFarm();

        /**
         * 删除猪场
         */
        void deletePigFarm();
    }
}
