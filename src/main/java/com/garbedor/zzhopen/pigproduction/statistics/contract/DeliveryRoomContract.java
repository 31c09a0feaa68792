/*
 * Declares the view and presenter for the delivery room sow list. initData sets the time window,
 * getAllDeliveryRoomList loads pages, and results return through the View's init, refresh or add
 * method.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DeliverSowListBean;

import java.util.List;

/**
 * 分娩舍---校准记录
 *
 */
public interface DeliveryRoomContract {

    interface View extends BaseView<Presenter>{

        void initDeliveryRoomPig(List<DeliverSowListBean.ResourceBean> mList);

        void refreshDeliveryRoomPig(List<DeliverSowListBean.ResourceBean> mList);

        void addDeliveryRoomPig(List<DeliverSowListBean.ResourceBean> mList);

        void clearList();

        void finishRefreshOrLoadMore(boolean refresh, boolean loadmore);

        void resetLayoutState();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        /**
         * This contract has no house list call, so the caller must supply the house id.
         */
        void getAllDeliveryRoomList(boolean refresh, boolean loadmore, String pigHouseId);
    }



}
