/*
 * Pairs a View and a Presenter for adding or changing a feed setting. getAllPigFeed passes name
 * text, and initPigFeedList gives the View FeedKindBean entries for its drop-down. settingFeedAdd
 * submits a new entry, and modifySettingFeed updates one by feedId. Unlike most forms here, these
 * two methods receive their values as parameters instead of reading View getters.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;

import java.util.List;

public interface SettingFeedAddContract {

    interface View extends BaseView<SettingFeedAddContract.Presenter> {

        void showLoadingDialog();//显示加载提示框

        void hideLoadingDialog();//隐藏加载提示框

        void initPigFeedList(List<FeedKindBean.ResourceBean> pigFeedList);//初始化下拉选择饲料名数据

        void clearData(String feedId);//清空文本框

    }

    interface Presenter extends BasePresenter {

        void initData(String earId, String type);//初始化数据

        void getAllPigFeed(String feedContainName);//获取饲料名称数据

        /**
         * Only modifySettingFeed carries a remark; a new entry is sent with name, code and unit
         * alone.
         */
        void settingFeedAdd(String feedName, String code, String unit);//设置饲料添加提交数据

        void modifySettingFeed(String feedId, String feedName, String code, String unit, String remark);//修改设置的饲料

    }

}
