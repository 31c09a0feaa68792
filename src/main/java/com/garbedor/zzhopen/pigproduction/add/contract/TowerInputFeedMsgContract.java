/*
 * Pairs a View and a Presenter for recording feed issued to a house type. getFeedKindList takes no
 * arguments, and the View's drop-down is filled through initFeedList. inputFeedMsg has no
 * parameters, so it relies on the View's getters for date, house type, amount and selected feed.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;

import java.util.List;

public interface TowerInputFeedMsgContract {


    interface View extends BaseView<TowerInputFeedMsgContract.Presenter> {

        void showLoadingDialog();//显示加载提示框

        void hideLoadingDialog();//隐藏加载提示框

        void initFeedList(List<FeedKindBean.ResourceBean> feedList);//初始化下拉选择饲料名数据

        String getDate();//获取下料日期

        String getHouseType();//获取猪舍类型

        /**
         * The amount comes back as String, like the date and house type, not as a number.
         */
        String getNum();//数量

        FeedKindBean.ResourceBean getFeedMsgNowIn();//选中的饲料

        void clearData();//清空

    }

    interface Presenter extends BasePresenter {

        void getFeedKindList();//获取饲料名称

        void inputFeedMsg();  //上传饲料信息

        void initData(String earId, String type);//初始化数据

    }

}
