/*
 * Declares the view and presenter pair for transferring pigs between farms. Most presenter methods
 * take the farm id, token or house as parameters, and initData receives only the token. The view
 * receives houses, counts, days, batches, ear ids and the farm list through its setters.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface TransferInPigFarmContract {

    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> list);

        void clearData();

        void setCounts(String counts);

        void setPigDays(String days);

        void setbatchDialog(List<String> strings);

        void hideLoadingDialog();

        void showLoadingDialog();

        void initQueryTransferEar(List<String> strings);
        void setPigFarmList(List<PigFarmBean.ListBean> listBeans);
    }

    interface Presenter extends BasePresenter {
        void getAllPigHouse(String mPigfarmId,String mLoginToken);
        /**
         * All twelve transfer values are passed as strings in this fixed order, so callers must
         * keep the argument order matched to the parameter names.
         */
        void transferPig( String pigHouseStart, String ageMonth, String pigHouseEnd, String pigBatchNum, String IntergerWeight, String value, String value1, String outTime, String batchNum,String pigCounts,String earId,String remark);
        void getPigHouseData(String mPigfarmId,String pigHouseEnd,String batchNum);
        void getPigBatch(String mPigFarmId,String pigHouseStart);
        void queryTransferEar(String pigfarmId,String houseName);
        void getPigFarm(String mLoginToken);
        void initData(String mLoginToken);
    }

}
