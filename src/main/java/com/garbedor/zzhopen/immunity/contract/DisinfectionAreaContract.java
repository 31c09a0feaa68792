/*
 * Contract for the disinfection area list. The presenter receives two ids through initData and
 * fetches the area list, which it hands to the view through setAreaList; the view can also show or
 * hide a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;

import java.util.List;

public interface DisinfectionAreaContract {

    interface View extends BaseView<Presenter> {




        void showLoadingDialog();

        void hideLoadingDialog();

        //显示区域列表
        void setAreaList(List<DisinfectionAreaBean.ResourceBean> areaList) ;

    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void initData(String houseId, String batchNum);


        //获取区域列表
        void getDisAreaList() ;
    }
}
