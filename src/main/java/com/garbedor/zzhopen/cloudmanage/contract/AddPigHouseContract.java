/*
 * Contract for adding a pig house. The View supplies the name and, as text, the type; it shows or
 * hides a loading dialog and is told of success through addSuccess. The Presenter is initialised
 * with company and farm ids and then uploads.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

/**
 * @description 添加猪舍页面contract
 */
public interface AddPigHouseContract {

    interface View extends BaseView<Presenter> {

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
         *
         * @return
         */
        String getPigHouseName();

        /**
         * 获取猪舍类型
         *
         * @return
         */
        String getPigHouseType();

        /**
         * 添加成功
         */
        void addSuccess();

    }

    /**
     * uploadPigHouseMsg takes no arguments; the farm ids reach the presenter only through
     * initData.
     */
    interface Presenter extends BasePresenter {

        /**
         * 初始化数据
         */
        void initData(String companyId,String pigFarmId);

        /**
         * 上传猪舍信息
         */
        void uploadPigHouseMsg();

    }
}
