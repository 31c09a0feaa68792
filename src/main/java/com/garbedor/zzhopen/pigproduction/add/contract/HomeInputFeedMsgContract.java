/*
 * Defines the view and presenter pair for entering feeding data. The presenter loads feed kinds,
 * pens and batches into the view, then submits using the feed, pen, amount, date and batch the
 * view reports.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 添加饲喂信息
 */
public interface HomeInputFeedMsgContract {
    interface View extends BaseView<Presenter> {
        void initFeedList(List<FeedKindBean.ResourceBean> feedList);

        /**
         * Takes plain strings, which fits the string-based batch drop-down adapter.
         */
        void setBatchDialog(List<String> batchList);

        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        FeedKindBean.ResourceBean getFeedMsgNowIn();
        PigHouseListBean.ListBean getHouseMsgNowIn();
        String getNum();
        String getDate();
        String getBatch();

        void showLoadingDialog();
        void hideLoadingDialog();
        void cleanData();
    }
    interface Presenter extends BasePresenter {
        void initData(String title, String houseId);

        void getFeedKindList();
        void getAllHouseData();
        /**
         * Takes a pen id, so the batch choices depend on which pen was selected before this is
         * called.
         */
        void getPigBatch(String houseId);
        /**
         * This method takes no arguments, so everything it submits comes from the View getters.
         */
        void inputFeedMsg();
    }
}
