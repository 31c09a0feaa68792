/*
 * Declares the view and presenter pair for a pig sale form. The view hands over entered values as
 * strings and receives lists and computed text. The presenter loads pig houses, batches and
 * varieties, computes days between two dates and submits a sale with a pen id and count.
 */
package com.garbedor.zzhopen.pigproduction.sale.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface SalePigContract {

    /**
     * Every form value crosses this interface as a String, so implementations must parse and check
     * weights, prices, ages and counts.
     */
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        String getAllWeight();

        String getAllMoney();

        String getPrice();

        void setAllCount(String count);

        String getAverageWeight();

        String getOutPigAge();

        void setDays(String days);

        void setBatchPop(List<String> batchsBeans);

        String getbreed();

        String getpigSex();

        String getPigType();


        void clearData();

        String getSaleTime();

        void initHouseList(List<PigHouseListBean.ListBean> pigHouseListBean);

        String getSalePigpenId();

        void initVariety(List<String> breedStrings);

        String getSalePigCount();
    }

    interface Presenter extends BasePresenter {
        void getDays(String cullingDate, String birthday);

        void getAllPigHouse();

        void initData(String variety, String sex);

        /**
         * Both arguments are strings, in the same form as View.getSalePigpenId and getSalePigCount
         * return them.
         */
        void toSalePig(String salePigpenId, String cullingNum);

        void getPigBatch(String pigHouseId);

        void getVariety(String breed);

    }
}
