/*
 * Contract for adding an immunity procedure. The presenter's addImmunity takes only a procedure
 * id, while the view supplies vaccine type, immunity date, month age and dose through getters. The
 * view can also clear its fields or toggle a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface ImmunityAddContract {

    interface View extends BaseView<Presenter> {
        //清空布局数据
        void clearData();

        void showLoadingDialog();

        void hideLoadingDialog();

        // 获取选择的疫苗种类
        String getPigType();

        // 获取选择的免疫日期
          String getSelectTime();


        // 获取输入的月龄
       String getDays();

        //获取输入的计量
          String getDose();

    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);

        //保存新增的疫苗流程信息
        void addImmunity(String drugVacProId);
    }
}
