/*
 * Contract for the health care drug procedure list. The presenter loads all procedures, which it
 * passes to initDrugList, and deletes one by id. The view can remove an item from its adapter,
 * reset the adapter for a delete position and toggle a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.MedicalCareBean;

import java.util.List;

public interface MedicalCareManageContract {

    interface View extends BaseView<Presenter> {
        // 从adapter中移除某一项
        void removeItem();

        void showLoadingDialog();

        void hideLoadingDialog();

        void setAdapter(int deletePosition);//设置适配器

        void initDrugList(List<MedicalCareBean> drugList);//显示药品列表

    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);

        void getAllDrugPro();//获取药品列表

        void delDrugPro(String sterilizationDrugProcedureId);//删除药品
    }
}
