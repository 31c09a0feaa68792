/*
 * Declares the view and presenter pair for the commercial-pig transfer screen. The presenter loads
 * pig houses, house data and batches and pushes them into the view through its setters. The view
 * exposes the form's values as strings through getters, from batch number to in-house pen id.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface TransferCommercialContract {

    interface View extends BaseView<Presenter> {
        public void initHouseList(List<PigHouseListBean.ListBean> list);
        void clearData();

        void setPigCount(String countNum);

        void setbatchDialog(List<String> date);

        void setPigDays(String days);

        String getBatchNum();

        String getTurnType();

        String getOutBatchNum();

        String getTurnTime();

        String getAvgWeight();

        String getOutPigPenId();

        String getOutPigAge();

        String getCountNum();

        String getInPigPenId();

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    interface Presenter extends BasePresenter {
        void getAllPigHouse();

        void initData(String mLoginToken,String mPigfarmId);

        /**
         * Both requests are keyed by the pen id passed in rather than by a value read from the
         * view.
         */
        void getPigHouseData(String pigpenId);

        void getPigBatch(String pigpenId);

        void tranferCommercial();
    }
}
