/*
 * Declares the View and the Presenter for safety analysis. getSafeAnalysis asks for one
 * SafeAnalysisBean resource for a farm, a pen, a date and a tag string. queryAllDoorUser and
 * getAllDoors take no arguments and fill the view's user and door lists with DoorUserListBean and
 * HwDeviceAllBean resources, so they depend on the ids given to initData.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeAnalysisBean;

import java.util.List;

public interface SafeAnalysisContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initSafeAnalysis(SafeAnalysisBean.ResourceBean resource);

        void setDoorUserList(List<DoorUserListBean.ResourceBean> resource);

        void setDoorData(List<HwDeviceAllBean.ResourceBean> resource);
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void queryAllDoorUser();

        void getAllDoors();

        void getSafeAnalysis(String pigfarmId, String pigpenId, String date, String tag);
    }
}
