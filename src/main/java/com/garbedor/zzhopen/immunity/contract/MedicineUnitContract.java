/*
 * Contract for the medicine unit list. initData takes two ids named cid and userId, and
 * getDrugUnitList loads the units that the view receives through setDrugUnitList. The view also
 * offers show and hide calls for its loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugUnitBean;

import java.util.List;

/**
 * 用药单位
 */

public interface MedicineUnitContract {


    interface View extends BaseView<Presenter> {

        //显示对话框
        void showLoadingDialog();

        //隐藏对话框
        void hideLoadingDialog();

        /**
         * 设置用药单位
         */
        void setDrugUnitList(List<DrugUnitBean.ResourceBean> drugUnitList);

    }


    interface Presenter extends BasePresenter {
        /**
         * 初始化数据
         */
        void initData(String cid, String userId);

        /**
         * 用药单位
         */
        void getDrugUnitList();

    }
}
