/*
 * Contract for the pig farm list. The Presenter is initialised with a role flag, a company id and
 * two name strings, then fetches farms and company data. The View shows farms, refreshes the farm
 * setting icons, receives the company bean and name, and switches layout by an int flag.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;

import java.util.List;

/**
 * @description 猪场contract
 */
public interface PigFactoryContract {

    interface View extends BaseView<Presenter> {

        /**
         * 展示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭进度条
         */
        void hideLoadingDialog();


        /**
         * 展示猪场数据
         *
         * @param list 数据
         */
        void initPigFactoryData(List<PigFactoryBean.ResourceBean> list);

        /**
         * 更新猪场配置图标
         *
         * @param list
         */
        void refreshGrowFastData(List<PigFactoryBean.ResourceBean> list);

        /**
         * 设置公司信息
         *
         * @param bean
         */
        void setCompanyBean(CompanyBean.ResourceBean bean);

        /**
         * 更新布局
         *
         * @param flag
         */
        void updateLayout(int flag);

        void setComName(String comName);

    }

    /**
     * getPigFactoryData takes an isRefresh flag while getComPigFactoryData takes none, and the
     * View has one callback for the farm list and another for refreshed icon data.
     */
    interface Presenter extends BasePresenter {

        /**
         * 初始化数据
         *
         * @param flag      角色
         * @param companyId 公司Id
         */
        void initData(String flag, String companyId, String comName, String companyName);

        /**
         * 获取猪场数据
         */
        void getPigFactoryData(boolean isRefresh);

        void getComPigFactoryData();


        void getCom();
    }
}
