/*
 * Contract for the disinfectant list screen. The presenter receives two ids through initData, and
 * its getDisinfectionList loads disinfectant records for the view; the view offers show and hide
 * calls for a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionBean;

import java.util.List;

public interface DisinfectionManageContract {

    interface View extends BaseView<Presenter> {


        //隐藏对话框
        void hideLoadingDialog();

        //显示对话框
        void showLoadingDialog();

        /**
         * Receives the loaded disinfectant records for display.
         */
        void setDisinfectionList(List<DisinfectionBean.ResourceBean> disinfectionList) ;


    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);
        /**
         * 获取消毒剂列表
         */
        void getDisinfectionList() ;

    }
}
