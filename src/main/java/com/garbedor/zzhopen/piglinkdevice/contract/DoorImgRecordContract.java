/*
 * Declares the View and the Presenter for a door image record screen. The presenter loads the
 * farm's doors, a camera list and paged image records for one door. Records arrive as a
 * DoorImgAndPicCountBean, which the view can use to start, refresh or extend its list.
 * finishRefreshOrLoadMore reports an empty page and the last page, and cleanData clears the view.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorImgAndPicCountBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;

import java.util.List;
import java.util.Map;

public interface DoorImgRecordContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initDoorImgRecordList(DoorImgAndPicCountBean doorRecord);

        void refreshDoorImgRecordList(DoorImgAndPicCountBean doorRecord);

        void addDoorImgRecordList(DoorImgAndPicCountBean doorRecord);

        void finishRefreshOrLoadMore(boolean isEmpty, boolean isLastPage);

        void cleanData();

        void setDoorData(List<HwDeviceAllBean.ResourceBean> resource);

        /**
         * Receives a map from string keys to string values that the view uses to set up its
         * cameras.
         */
        void initCameraSep(Map<String,String> cameraMap);
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);
        void queryAllDoors();
        void getCameraList();
        /**
         * Unlike the plain door record contract, the caller passes the page number itself,
         * together with the refresh and load-more flags.
         */
        void getDoorImgRecordList(boolean isRefresh, boolean isLoadMore, String targetValue, int page, String doorId, String isHwPigFarm);
    }
}
