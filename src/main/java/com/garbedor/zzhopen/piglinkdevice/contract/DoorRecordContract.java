/*
 * Declares the View and the Presenter for a door pass record screen. queryAllDoors fills the
 * view's door choices with HwDeviceAllBean resources. getDoorRecordList fetches HwDoorFpListBean
 * records for a target value and a door. The view can take those records as a first load, a
 * refresh or an added page. finishRefreshOrLoadMore and clearDate close a pull or clear the list.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDoorFpListBean;

import java.util.List;

public interface DoorRecordContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void setDoorData(List<HwDeviceAllBean.ResourceBean> list);

        void initDoorRecordList(List<HwDoorFpListBean.ResourceBean> doorRecord);

        void refreshDoorRecordList(List<HwDoorFpListBean.ResourceBean> doorRecord);

        void addDoorRecordList(List<HwDoorFpListBean.ResourceBean> doorRecord);

        void finishRefreshOrLoadMore(boolean isEmpty, boolean isLastPage);

        void clearDate();
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);
        void queryAllDoors();
        void getDoorRecordList(boolean isRefresh, boolean isLoadMore, String targetValue, String doorId, String isHwPigFarm);
    }
}
