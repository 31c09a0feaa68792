/*
 * Contract between the disinfection area form and its presenter. The presenter adds, modifies or
 * deletes an area using an id, a name and a remark, and it calls back into the view to toggle
 * loading, clear the form or report that a delete finished.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface AddDisinfectionAreaContract {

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


        //删除
        void delArea(String areaId);

        //修改
        void modifyArea( final String areaId, String areaName, String outRemark);

        //添加
        void addArea( String areaName, String outRemark);
    }
}
