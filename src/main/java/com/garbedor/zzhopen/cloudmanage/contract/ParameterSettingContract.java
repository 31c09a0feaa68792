/*
 * Contract for a parameter screen. The Presenter is initialised with farm and house ids, fetches
 * the configuration into the View's setConfig(list), and saves changes passed to its own
 * setConfig(String). The View also offers a loading dialog and finishThis.
 */
package com.garbedor.zzhopen.cloudmanage.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;

import java.util.List;

public interface ParameterSettingContract {

    interface View extends BaseView<Presenter>{


        /**
         * 设置配置
         * @param list
         */
        void setConfig(List<ParameterGettingBean.ResourceBean> list);

        /**
         * 展示进度条
         */
        void showLoadingDialog();

        /**
         * 关闭
         */
        void hideLoadingDialog();

        /**
         * 结束当前activity
         */
        void finishThis();

    }

    /**
     * The two setConfig methods share a name but not a direction: the View's receives fetched
     * items, while this one takes a single config string to send.
     */
    interface Presenter extends BasePresenter{

        /**
         * 初始化数据
         * @param pigFarmId
         * @param pigHouseId
         */
        void initData(String pigFarmId,String pigHouseId);

        /**
         * 获取配置
         */
        void getConfig();

        /**
         * 设置配置
         *
         * @param config 需要设置的项目
         */
        void setConfig(String config);

    }
}
