/*
 * Pairs a View and a Presenter for recording a single pig's vaccination. getNeedData takes no
 * arguments, and the View receives vaccines through initVaccineList. inputVaccineData also has no
 * parameters, so it depends on the View's getters for the chosen vaccine, quantity, unit, ear tag
 * and date.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineListBean;

import java.util.List;

public interface SingleInputVaccineContract {

    interface View extends BaseView<SingleInputVaccineContract.Presenter> {

        void showLoadingDialog();//显示加载提示框

        void hideLoadingDialog();//隐藏加载提示框

        void initVaccineList(List<VaccineListBean.ListBean> vaccineList);//初始化疫苗信息

        VaccineListBean.ListBean getSelectedVaccine();//获取选中的疫苗

        String getVaccineQuantity();//获取疫苗数量

        String getEarId();//获取耳号

        String getUseUnit();

        String getInputDate();

        void clearDate();

    }

    interface Presenter extends BasePresenter {

        void getNeedData();

        void inputVaccineData();//输入疫苗信息

        void initData(String earId, String type);//初始化数据

    }

}
