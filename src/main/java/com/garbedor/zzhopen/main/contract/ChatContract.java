/*
 * Pairs a chat view with its presenter; every presenter method returns void, so loaded push
 * messages can reach the screen only through View callbacks such as initPushMessageData.
 */
package com.garbedor.zzhopen.main.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.PushMessageListBean;

import java.util.List;

public interface ChatContract {

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void clearList();

        void initPushMessageData(List<PushMessageListBean> data);
    }

    interface Presenter extends BasePresenter {
        void getUnReadPushMessage();

        void getPushMessageData();

        void modifyPushMessageStatus();

        /**
         * Takes a farm id on each call, unlike the other presenter methods that load data, which
         * take no arguments.
         */
        void setRead(String pigfarmId);

        void initData(String pigFarmId, String userId);
    }
}
