/*
 * Contract for pig immunity records. The presenter fetches records for a page mode and a page
 * value. The view receives them as an ArrayList together with a page mode and page value, and it
 * can toggle a loading dialog.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;

import java.util.ArrayList;

public interface PigImmunityRecordContract {

    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();


        //显示所有猪只的免疫记录
        void initUseImmunityRecoid( ArrayList<UseImmunityRecordBean.ResourceBean> list, String pageModel, String pageNumber);   //页面模式、页面值

    }

    interface Presenter extends BasePresenter {
        //初始化需要用的数据
        void  initData(String houseId, String batchNum);

        //获取当前栋舍当前的猪只免疫记录
          void getUseImmunityRecoid(String pageModel, String pageNumber);   //页面模式、页面值
    }
}
