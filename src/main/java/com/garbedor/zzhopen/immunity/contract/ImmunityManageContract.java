/*
 * Contract for the vaccine procedure list. The presenter loads all procedures into initVacList and
 * deletes one by id. The view can drop an item from its adapter, reset the adapter for a delete
 * position and toggle a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityTypeBean;

import java.util.List;

public interface ImmunityManageContract {

    interface View extends BaseView<Presenter> {
        // 从adapter中移除某一项
        void removeItem();

        void showLoadingDialog();

        void hideLoadingDialog();

        void setAdapter(int deletePosition);//设置适配器

        void initVacList(List<ImmunityTypeBean> vacList);//显示疫苗列表

    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);

        void getAllVacPro();//获取疫苗列表

        void delVacPro(String sterilizationDrugProcedureId);//删除疫苗
    }
}
