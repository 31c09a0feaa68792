/*
 * Declares the view and presenter pair for transferring not-pregnant sows in: the presenter loads
 * pig houses and the sows of a pen, and the view supplies ear id, remarks, time and destination
 * house.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface TransferInNotPregnantContract {

    interface View extends BaseView<Presenter> {
        void clearEarData();

        String getTransferRemarks();

        String getEarId();

        void setEarIdList(List<String> date);

        public void initHouseList(List<PigHouseListBean.ListBean> list);


        PigHouseListBean.ListBean getHouseMsgNowIn();

        String getNowTime();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {

        void initData(String mLoginToken,String mPigfarmId);
        /**
         * The reason arrives as a parameter, while the other transfer values come from the view's
         * getters.
         */
        void transferInNotPregnant(String reasonValue);

        void getAllPigHouse();

        /**
         * Takes the farm id explicitly as well as the pen id, although initData also receives a
         * farm id.
         */
        void getQuerySow(String mPigfarmId,String pigpenId);
    }
}
