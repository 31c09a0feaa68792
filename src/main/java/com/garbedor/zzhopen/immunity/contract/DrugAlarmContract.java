/*
 * Contract for the drug stock alert screen. The presenter fetches all vaccine stock for a given
 * time string and hands the list to initVaccineStockList. The view can clear that list, toggle
 * loading and report its current selection and drug name through two getters.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;

import java.util.List;

public interface DrugAlarmContract {

    interface View extends BaseView<Presenter> {


        // 清空列表
        void clearList();


        //隐藏对话框
        void hideLoadingDialog();

        //显示对话框
        void showLoadingDialog();

        //显示疫苗库存列表
        void initVaccineStockList(List<DrugAlarmBean.ResourceBean> vaccineList);

        /**
         * Returns the view's current selection as a string for the presenter to read.
         */
        String getMsgNowIn();

        // 获取药品名称
          String getDrugName();

    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);

        //获取全部疫苗库存
        void getAllVaccineStock( String banTime);


    }
}
