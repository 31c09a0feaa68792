/*
 * Contract for adding a pig farm. The View hands over the farm name, contact, phone and address,
 * and can show a loading dialog or go back a page. The Presenter is initialised with company and
 * farm ids and then uploads the farm.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface AddPigFactoryContract {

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
         * 获取猪场名称
         * @return
         */
        String getPigFactoryName();

        /**
         * 获取联系人
         * @return
         */
        String getContactsName();

        /**
         * 获取猪场电话
         * @return
         */
        String getPhone();


        /**
         * 获取猪场地址
         * @return
         */
        String getPigFactoryAddress();

        /**
         * 返回上一页
         */
        void  backToLast();
    }

    /**
     * uploadPigFactoryMsg takes no arguments, so the ids given to initData are the only ids this
     * contract hands the presenter.
     */
    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         * @param companyId
         * @param pigFarmId
         */
        void initData(String companyId,String pigFarmId);

        /**
         * 上传猪场数据
         */
        void uploadPigFactoryMsg();
    }
}
