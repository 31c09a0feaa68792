/*
 * Contract pairing the medicine unit form with its presenter. The presenter adds a unit from a
 * unit name, a name and a remark, or deletes one by id. The view clears its form, toggles the
 * loading dialog and is told when a delete is done.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface AddMedicineUnitContract {

    interface View extends BaseView<Presenter> {
        //清空布局数据
        void clear();

        void showLoadingDialog();

        void hideLoadingDialog();

        //删除成功
        void delFinish();
    }

    interface Presenter extends BasePresenter {

        //初始化需要用的数据
        void initData(String houseId, String batchNum);

        //添加用药单位
        void addUnitName(String UnitName,String Name,String OutRemark);

        //删除用药单位
        void delUnit(String houseId);
    }
}
