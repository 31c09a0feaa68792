/*
 * Defines the view and presenter pair for editing a feed kind in the production settings. The
 * title is passed to both submit and reset, which lets one screen handle more than one mode.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

/**
 * 编辑生产设置饲喂信息
 */
public interface InputFeedKindContract {
    interface View extends BaseView<Presenter> {
        String getFeedId();
        String getFeedName();
        String getFeedType();
        String getPrice();
        String getTime();

        /**
         * Takes the title, so the reset can depend on the screen mode.
         */
        void clearData(String title);

        void showLoadingDialog();
        void hideLoadingDialog();
    }
    interface Presenter extends BasePresenter {
        void initData(String title, String houseId);

        /**
         * The fields come from the View getters, and only the title is passed in.
         */
        void inputFeedKindMsg(String title);
    }
}
