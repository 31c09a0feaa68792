/*
 * Declares the view and presenter pair for transferring pregnant sows: the presenter loads pig
 * houses and the sows to pick from, and the view returns the chosen ear id, time and destination
 * house for transferFemale.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QuerySowBean;

import java.util.List;

public interface TransferPregnantContract {

    interface View extends BaseView<Presenter> {
        void clearData();

        /**
         * Unlike the not-pregnant contract, the sow list arrives as QuerySowBean.ResouceBean items
         * rather than plain strings.
         */
        void setEarIdList(List<QuerySowBean.ResouceBean> date);

        public void initHouseList(List<PigHouseListBean.ListBean> list);

        String getEarId();

        PigHouseListBean.ListBean getHouseMsgNowIn();

        String getNowTime();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {

        void initData(String mLoginToken,String mPigfarmId);
        void transferFemale();

        void getQuerySow();

        void getAllPigHouse();
    }
}
