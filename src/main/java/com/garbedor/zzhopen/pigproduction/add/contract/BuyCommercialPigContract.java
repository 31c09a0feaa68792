/*
 * Defines the view and presenter pair for recording a purchase of commercial pigs. The presenter
 * fills the pen list, and the view offers a loading dialog and a way to reset the form.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 购买商品猪数据
 */
public interface BuyCommercialPigContract {
    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        void showLoadingDialog();
        void hideLoadingDialog();

        void clearDate();
    }
    interface Presenter extends BasePresenter {
        void initData(String title, String houseId);

        void getAllPigHouse();
        /**
         * Unlike most contracts here, every form field arrives as a String argument rather than
         * through view getters, so the presenter has to parse or check the numbers itself.
         */
        void prurChase(String buyDate, String breed, String num, String weight, String price, String total, String batch, String pigHouseId, String remark);
    }
}
